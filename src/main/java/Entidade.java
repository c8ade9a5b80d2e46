/*
 * Holds the shared combat state of map characters and monsters: type, attack, defence, HP, MP,
 * level, world and up to four skills, plus XP that drives levelling. aumentarXp feeds evoluir,
 * which raises the level and rescales HP and attack. The skill getters turn the skill array into
 * parallel arrays for the battle screen. As a Jogada, an entity can be carried inside network
 * moves.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class Entidade extends ObjetoMapa implements Jogada { //classe mãe dos personagens jogáveis e monstros
		
	protected static final int LEVEL_INICIAL = 1;
	protected static final int NUM_SKILLS = 4;
	
	protected char tipo;
	protected int ataque;
	protected int defesa;
	protected int hp;
	protected int mp;
	private int xp;
	private int xpParaEvoluir;
	protected int level;
	protected Mundo mundo;
	
	protected Skill[] skills = new Skill[NUM_SKILLS];
	
	/**
	 * New entities start with 150 HP and 150 MP and need 150 XP for their first level-up; attack,
	 * defence and level keep Java's default 0 unless they are set later.
	 */
	public Entidade(int _posX, int _posY) {
		super(_posX, _posY);
		hp = 150;
		mp = 150;
		xp = 0;
		xpParaEvoluir = 150;
	}
	
	/**
	 * Does nothing here; Controlador calls it with false on collision and with true on Enter.
	 */
	public void executarAcao(Jogador jogador, Controlador controladorJogo, boolean pressionouEnter) {
		
	}
	
	/**
	 * Promotes at most one level per call and stops at level 3. Example: level 1, threshold 150,
	 * xp 160 and attack 20 give level 2, HP 250, attack 28, xp 0 (the extra 10 is dropped) and
	 * threshold 300.
	 */
	public void evoluir() { //método que faz o personagem/inimigo evoluir
		if (level < 3 && xp >= xpParaEvoluir) {
			level++;
			setHp(125 * level);
			ataque = calcularAtaque(ataque, level);
			xp = 0;
			xpParaEvoluir *= level;
		}
	}
	
	public void aumentarXp(int valor) { //método que faz o personagem ganhar experiência
		xp += valor;
		evoluir();
	}
	
	public int calcularAtaque(int ataqueInicial, int level) {
		// Scales the current attack, so increases compound; the cast truncates. Example: 20 at
		// level 2 gives 20 + 8 = 28.
		return ataqueInicial + (int)(ataqueInicial * 0.2f * level);
	}
	
	public int calcularDano(int bonus_skill) { //ATAQUE = ATAQUE BASE + ATAQUE DA SKILL
		return this.ataque + bonus_skill;
	}
	
	public boolean equals(Object obj) {
		// Entities are equal when type, level and world match and ObjetoMapa equality holds; HP
		// and the other stats are ignored.
		if (obj instanceof Entidade && tipo == ((Entidade) obj).getTipo() && level == ((Entidade) obj).getLevel() && mundo == ((Entidade) obj).getMundo()) {
			if(!super.equals(obj)) return false;
			else return true;
		} else 
			return false;
	}
	
	public Skill[] getSkills() {
		return this.skills;
	}
	
	/**
	 * Empty skill slots give null names.
	 */
	public String[] getNomeSkills() {
		String[] nomeSkills = new String[NUM_SKILLS];
		for (int i = 0; i < NUM_SKILLS; i++) {
			if (skills[i] != null) {
				nomeSkills[i] = skills[i].getNome();
			} else {
				nomeSkills[i] = null;
			}
		}
		return nomeSkills;
	}
	
	public char[] getTipoSkills() {
		char[] tipoSkills = new char[NUM_SKILLS];
		for (int i = 0; i < NUM_SKILLS; i++) {
			if (skills[i] != null) {
				tipoSkills[i] = skills[i].getTipo();
			}
		}
		return tipoSkills;
	}
	
	/**
	 * Uses the same formula as calcularDano, skill bonus plus current attack; empty slots give 0.
	 * Controlador uses index 0 for the player's hit.
	 */
	public int[] getDanoRealSkills() {
		int[] danoSkills = new int[NUM_SKILLS];
		for (int i = 0; i < NUM_SKILLS; i++) {
			if (skills[i] != null) {
				danoSkills[i] = skills[i].getBonusAtaque() + ataque;
			}
		}
		return danoSkills;
	}
	
	public String getFlag() {
		return null;
	}
	
	public char getTipo() {
		return tipo;
	}

	public void setTipo(char _tipo) {
		this.tipo = _tipo;
	}

	public int getAtaque() {
		return ataque;
	}

	public int getDefesa() {
		return defesa;
	}

	public int getHp() {
		return hp;
	}

	public int getMp() {
		return mp;
	}
	
	public int getLevel() {
		return level;
	}
	
	public Mundo getMundo() {
		return mundo;
	}

	public void setAtaque(int ataque) {
		this.ataque = ataque;
	}

	public void setDefesa(int defesa) {
		this.defesa = defesa;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public void setMp(int mp) {
		this.mp = mp;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public void setMundo(Mundo mundo) {
		this.mundo = mundo;
	}
	


}
