/*
 * Move sent as a Jogada: the character, its target tile (x, y) and the player's remaining steps.
 * clone builds a new move with the same coordinates and steps, but it shares the same character
 * reference.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class Movimento implements Jogada {

	private int gotoX;

	private int gotoY;
	
	private int passosRestantes;
	
	private Entidade personagem;
	
	/**
	 * goTo must hold at least two values, read as {x, y}; only the values are kept, not the array.
	 */
	public Movimento(Entidade _personagem, int[] goTo, int _passosRestantes) {
		
		this.personagem = _personagem;
		this.gotoX = goTo[0];
		this.gotoY = goTo[1];
		this.passosRestantes = _passosRestantes;
		
	}
	
	@Override
	public Movimento clone(){
		return new Movimento(this.personagem, new int[] {this.gotoX, this.gotoY}, this.passosRestantes);
	}
	
	/**
	 * A fresh array is returned, so changing it does not alter the move.
	 */
	public int[] getGoto() {
		return new int[] {this.gotoX, this.gotoY};
	}

	public int getGotoX() {
		return gotoX;
	}

	public int getGotoY() {
		return gotoY;
	}

	public int getPassosRestantes() {
		return passosRestantes;
	}

	public Entidade getPersonagem() {
		return personagem;
	}

	public void setGotoX(int gotoX) {
		this.gotoX = gotoX;
	}

	public void setGotoY(int gotoY) {
		this.gotoY = gotoY;
	}

	public void setPassosRestantes(int passosRestantes) {
		this.passosRestantes = passosRestantes;
	}

	public void setPersonagem(Entidade personagem) {
		this.personagem = personagem;
	}
	
}
