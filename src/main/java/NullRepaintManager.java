import javax.swing.JComponent;
import javax.swing.RepaintManager;

/*
 * RepaintManager que ignora os pedidos de repintura do Swing: o jogo
 * pinta a janela por conta propria (BufferStrategy do GerenteDeTela).
 */
public class NullRepaintManager extends RepaintManager {

	/**
	 * Becomes the current RepaintManager, so afterwards no Swing component repaints on its own.
	 */
	public static void install() {
		RepaintManager.setCurrentManager(new NullRepaintManager());
	}

	@Override
	public void addInvalidComponent(JComponent c) { }

	@Override
	public void addDirtyRegion(JComponent c, int x, int y, int w, int h) { }

	@Override
	public void markCompletelyDirty(JComponent c) { }

	@Override
	public void paintDirtyRegions() { }
}
