/*
 * Holds one player's state in a turn-based match: name, gold, the world set by turn order, a
 * prince, a list of squires, and which character is currently controlled. Each move updates the
 * current character's position and spends one step while it is this player's turn. Once NUM_PASSOS
 * steps are spent the turn ends, and reiniciar restores it. init must run after the prince and
 * squires are set, because it selects the prince and places the cycling index past the last
 * squire.
 */
import java.util.ArrayList;

public class Jogador {

	// numero de passos por rodada
	private static final int NUM_PASSOS = 10;

	private String nome;

	//cada rodada tem apenas 10 passos
	private int passosRestantes;

	private boolean daVez;

	private Principe principe;

	private Mundo mundo;

	private Entidade personagemAtual;

	private ArrayList<Escudeiro> escudeiros;

	private int sel;

	private int gold;

	public Jogador(String _nome, int goldInicial, int ordem) {

		this.nome = _nome;

		this.gold = goldInicial;

		escudeiros = new ArrayList<Escudeiro>();

		this.passosRestantes = NUM_PASSOS;

		// Order 1 plays first and gets GELO; any other order waits and gets FOGO.
		if(ordem == 1){
			this.daVez = true;
			this.mundo = Mundo.GELO;
		}else{
			this.daVez = false;
			this.mundo = Mundo.FOGO;
		}

	}

	public void init() {
		this.personagemAtual = this.principe;
		// With sel past the last squire, the first trocarPersonagem selects the last squire.
		this.sel = escudeiros.size();
	}

	public void moverPersonagem(int posX, int posY) {

		this.personagemAtual.setPosX(posX);
		this.personagemAtual.setPosY(posY);
		// Steps are spent only on this player's turn; reaching zero ends the turn.
		if(this.daVez) this.passosRestantes--;
		if(this.passosRestantes <= 0) this.daVez = false;

	}

	public void perderVez(){
		this.passosRestantes = 0;
	}

	public void pegarGold(int valor){
		this.gold += valor;
	}

	public String obterTipoPersonagem(){

		// This is a reference comparison: any character other than this exact prince object is
		// reported as a squire.
		if(this.personagemAtual == this.principe){
			return "principe";
		}else{
			return "escudeiro";
		}

	}

	public char getTipo(){
		return personagemAtual.getTipo();
	}

	public void setHp(int _hp){
		// Writes the current character's field directly, bypassing any setter on Entidade.
		personagemAtual.hp = _hp;
	}
	
	public void setMp(int _mp){
		personagemAtual.mp = _mp;
	}

	public int[] getPosPersonagem(){
		return new int[] {personagemAtual.getPosX(), personagemAtual.getPosY()};
	}

	/**
	 * Cycles backwards through the squires and then returns to the prince. With two squires: sel 2
	 * to 1 selects squire 1, 0 selects squire 0, and -1 selects the prince and resets sel to 2.
	 * With no squires, the first call goes straight back to the prince.
	 */
	public void trocarPersonagem(){
		this.sel--;

		if(sel >= 0 && sel < this.escudeiros.size()){
			this.personagemAtual = this.escudeiros.get(sel);
		}else if(sel < 0){
			this.personagemAtual = this.principe;
			this.sel = this.escudeiros.size();
		}
	}

	public Entidade getPersonagemAtual(){
		return this.personagemAtual;
	}

	public Skill[] getSkills(){
		return this.personagemAtual.getSkills();
	}
	
	public String[] getNomeSkills(){
		return this.personagemAtual.getNomeSkills();
	}
	
	public char[] getTipoSkills(){
		return this.personagemAtual.getTipoSkills();
	}
	
	public int[] getDanoRealSkills(){
		return this.personagemAtual.getDanoRealSkills();
	}
	
	public int getAtaque(){
		return this.personagemAtual.getAtaque();
	}
	
	public int getDefesa(){
		return this.personagemAtual.getDefesa();
	}
	
	public int getHp(){
		return this.personagemAtual.getHp();
	}

	public int getMp(){
		return this.personagemAtual.getMp();
	}

	public int getLevel(){
		return this.personagemAtual.getLevel();
	}

	public int getGold(){
		return this.gold;
	}

	public int getPassosRestantes() {
		return this.passosRestantes;
	}

	public boolean isDaVez() {
		return this.daVez;
	}

	public Principe getPrincipe() {
		return this.principe;
	}

	public void setGold(int _gold){
		this.gold = _gold;
	}

	public void reiniciar(){
		this.daVez = true;
		this.passosRestantes = NUM_PASSOS;
	}

	public void setDaVez(boolean _daVez){
		this.daVez = _daVez;
	}

	public void setPrincipe(Principe _principe){
		// A prince from another world is silently ignored, so principe may stay null.
		if(this.mundo == _principe.getMundo()){
			this.principe = _principe;
		}
	}

	public void setPersonagemAtual(Entidade personagem) {
		this.personagemAtual = personagem;
	}

	public void addEscudeiro(Escudeiro escudeiro) {
		// Squires from another world are silently dropped.
		if(this.mundo == escudeiro.getMundo()){
			this.escudeiros.add(escudeiro);
		}
	}

	public Mundo getMundo() {
		return this.mundo;
	}

	public String getNome() {
		return this.nome;
	}

	public void setNome(String _nome) {
		this.nome = _nome;
	}
	
}
