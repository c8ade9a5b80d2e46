/*
 * Acao do jogo ligada a uma tecla. Com o comportamento 1 uma tecla
 * mantida abaixada conta como um so toque.
 */
public class GameAction {

	public static final int DETECTAR_SO_PRIMEIRO_TOQUE = 1;

	private int comportamento;
	private boolean abaixada;
	private int toques;

	public GameAction(String _nome, int _comportamento) {
		comportamento = _comportamento;
	}

	public synchronized void pressionar() {
		// In behaviour 1, further press events while the key is still down add no touch; only a
		// release re-arms it.
		if (!abaixada || comportamento != DETECTAR_SO_PRIMEIRO_TOQUE) {
			toques++;
		}
		abaixada = true;
	}

	public synchronized void soltar() {
		abaixada = false;
	}

	/* Consome os toques desde a ultima consulta */
	public synchronized boolean isPressed() {
		boolean pressionada = toques > 0;
		toques = 0;
		return pressionada;
	}
}
