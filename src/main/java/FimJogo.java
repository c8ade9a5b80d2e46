/*
 * A Jogada that carries only whether the game ended in victory.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class FimJogo implements Jogada {

	private boolean vitoria;
	
	public FimJogo(boolean _vitoria) {
		this.vitoria = _vitoria;
	}
	
	public boolean getVitoria() {
		return this.vitoria;
	}
	
}
