public class Vitoria extends Evento {
	private Mundo mundo;
	public Vitoria(char tipo, int _posX, int _posY) {
		super(_posX, _posY);
		//OBJETIVO a: MUNDO FOGO, b: MUNDO GELO, c: MUNDO AMBOS!
		if(tipo == 'a'){
			mundo = Mundo.FOGO;
		}else if(tipo == 'b'){
			mundo = Mundo.GELO;
		}else{
			mundo = Mundo.NULL;
		}
			
	}
	@Override
	public void executarAcao(Jogador jogador, Controlador controladorJogo, boolean pressionouEnter) {
		// Wins when the player's world differs from this one; ganharJogo receives the player's
		// world.
		if(jogador.getMundo() != mundo){
			controladorJogo.ganharJogo(jogador.getMundo());
		}
	}

}
