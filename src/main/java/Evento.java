/**
 * A map object at a fixed position whose action does nothing.
 */
public class Evento extends ObjetoMapa{
	
	public Evento(int _posX, int _posY) {
		super(_posX, _posY);
	}

	@Override
	public void executarAcao(Jogador jogador, Controlador controladorJogo, boolean pressionouEnter) {
		return;
	}
}
