/*
 * Registers itself as key listener on the given component and routes each pressed or released key
 * code to the GameAction mapped to it, skipping unmapped keys.
 */
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

/*
 * Liga as teclas apertadas no componente as acoes do jogo.
 */
public class InputManager implements KeyListener {

	private HashMap<Integer, GameAction> acoesTeclas = new HashMap<>();

	public InputManager(Component componente) {
		componente.addKeyListener(this);
	}

	public void mapToKey(GameAction acao, int codigoTecla) {
		// Mapping the same key code again replaces the earlier action.
		acoesTeclas.put(codigoTecla, acao);
	}

	@Override
	public void keyPressed(KeyEvent e) {
		GameAction acao = acoesTeclas.get(e.getKeyCode());
		if (acao != null) {
			acao.pressionar();
		}
		e.consume();
	}

	@Override
	public void keyReleased(KeyEvent e) {
		GameAction acao = acoesTeclas.get(e.getKeyCode());
		if (acao != null) {
			acao.soltar();
		}
		e.consume();
	}

	@Override
	public void keyTyped(KeyEvent e) {
		e.consume();
	}
}
