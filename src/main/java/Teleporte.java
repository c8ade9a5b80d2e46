/**
 * Map event that, while enabled, moves the player to the stored destination tile through the game
 * controller, but only when the player's Mundo matches the teleport's own. The destination,
 * enabled flag and Mundo can be changed after construction, and the event reports the flag
 * "teleporte".
 */
public class Teleporte extends Evento{
	
	private char tipo;
	private int goToX;
	private int goToY;
	private boolean habilitado;
	private Mundo mundo;
	
	
	public Teleporte(char _tipo, int _posX, int _posY, int _goToX, int _goToY, boolean _habilitado, Mundo _mundo){
		super(_posX, _posY);
		tipo = _tipo;
		goToX = _goToX;
		goToY = _goToY;
		habilitado	= _habilitado;
		mundo = _mundo;
		this.flag = "teleporte";
		
	}
	
	
	public int getGoToX() {
		return goToX;
	}


	public int getGoToY() {
		return goToY;
	}


	public boolean isHabilitado() {
		return habilitado;
	}


	public Mundo getMundo() {
		return mundo;
	}


	public void setGoToX(int goToX) {
		this.goToX = goToX;
	}


	public void setGoToY(int goToY) {
		this.goToY = goToY;
	}


	public void setHabilitado(boolean habilitado) {
		this.habilitado = habilitado;
	}


	public void setMundo(Mundo mundo) {
		this.mundo = mundo;
	}


	@Override
	public String getFlag() {
		return flag;
	}


	@Override
	public void executarAcao(Jogador jogador, Controlador controladorJogo, boolean pressionouEnter) {
		// Mundo is compared by reference, so a player in another world is not moved.
		if(habilitado && mundo == jogador.getMundo()){
			controladorJogo.moverPersonagem(new int[]{this.goToX, this.goToY});
		}
	}

}
