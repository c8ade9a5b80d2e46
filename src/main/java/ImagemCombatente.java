/*
 * Holds one combatant's image, mirror flag and skill animation list, and returns each through a
 * getter; the list is stored as passed, not copied.
 */
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/*
 * Imagem e dados de um combatente exibidos na JanelaBatalha.
 */
public class ImagemCombatente {

	private BufferedImage imagem;
	private boolean espelharImagem;
	private ArrayList<AnimacaoSkill> skills;

	public ImagemCombatente(BufferedImage _imagem, boolean _espelhar, String _nome, int _hp, int _mp, int _level,
			ArrayList<AnimacaoSkill> _skills) {
		imagem = _imagem;
		espelharImagem = _espelhar;
		skills = _skills;
	}

	public BufferedImage getImagem() {
		return imagem;
	}

	public boolean isEspelharImagem() {
		return espelharImagem;
	}

	public ArrayList<AnimacaoSkill> getSkills() {
		return skills;
	}
}
