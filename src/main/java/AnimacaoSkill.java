/*
 * Animacao de uma skill exibida durante a batalha.
 */
public class AnimacaoSkill extends Animacao {

	private String nome;

	public AnimacaoSkill(String _nome, int _dano) {
		nome = _nome;
	}

	public String getNome() {
		return nome;
	}

	public synchronized long getTotalDuration() {
		return duracaoTotal;
	}

	/* Duracao do quadro atual */
	public synchronized long getEndTime() {
		if (quadroAtual == 0) {
			return fimQuadros.get(0);
		}
		// A frame's length is its end minus the previous frame's end, e.g. 150 - 100 = 50.
		return fimQuadros.get(quadroAtual) - fimQuadros.get(quadroAtual - 1);
	}
}
