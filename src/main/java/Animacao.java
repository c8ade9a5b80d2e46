/*
 * Loops a sequence of frames: addFrame stores each image with its cumulative end time, start
 * rewinds, update advances the clock and picks the first frame not yet ended, and getImage returns
 * it, or null when empty.
 */
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/*
 * Sequencia de quadros exibidos em ordem, cada um pela sua duracao, em laco.
 */
public class Animacao {

	protected ArrayList<BufferedImage> quadros = new ArrayList<>();
	protected ArrayList<Long> fimQuadros = new ArrayList<>(); // fim de cada quadro em ms
	protected long duracaoTotal;
	protected int quadroAtual;
	private long tempoAnim;

	public synchronized void addFrame(BufferedImage imagem, long duracao) {
		duracaoTotal += duracao;
		quadros.add(imagem);
		fimQuadros.add(duracaoTotal);
	}

	public synchronized void start() {
		tempoAnim = 0;
		quadroAtual = 0;
	}

	public synchronized void update(long tempoDecorrido) {
		if (quadros.size() > 1) {
			tempoAnim += tempoDecorrido;
			if (tempoAnim >= duracaoTotal) {
				// Example: frames ending at 100 and 150 with a clock of 420 wrap to 120, and the
				// loop below lands on the second frame.
				tempoAnim = tempoAnim % duracaoTotal;
				quadroAtual = 0;
			}
			while (tempoAnim >= fimQuadros.get(quadroAtual)) {
				quadroAtual++;
			}
		}
	}

	public synchronized BufferedImage getImage() {
		if (quadros.isEmpty()) {
			return null;
		}
		return quadros.get(quadroAtual);
	}
}
