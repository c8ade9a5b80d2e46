/*
 * Monster on the map that can start a battle. Its attack comes from a base value picked by its
 * type letter, scaled by level. Every type fills all skill slots with the same "Punch" skill and
 * gets the name "Monstro". When a player reaches it, executarAcao starts a battle only if the
 * player belongs to a different world. Non-mandatory monsters also need Enter to have been
 * pressed.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class Monstro extends Entidade implements Jogada{
    
	private boolean obrigatorio; //se o monstro bloqueia o trajeto ou nao do personagem
	
	private String nome;
	
    public Monstro(char _tipo, int _posX, int _posY, int _level, Mundo _mundo, boolean _obrigatorio){
    	super(_posX, _posY);
    	this.tipo = _tipo;
    	this.level = _level;
    	this.mundo = _mundo;
    	this.obrigatorio = _obrigatorio;
    	// The "monstro" flag is passed to iniciarBatalha in executarAcao.
    	this.flag = "monstro";
    	definirAtributosMonstro();
    }
    
    private void definirAtributosMonstro(){

    	// Base attack per letter: e and h 5; a, f and i 10; b, d and j 15; c 20; g and k 25. Any
    	// other letter leaves attack, skills and name unset.
    	switch(this.tipo)
    	{
		case 'a': 
			ataque = calcularAtaque(10, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			nome = "Monstro";
			break;
		case 'b':
			ataque = calcularAtaque(15, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			nome = "Monstro";
			break;
		case 'c': 
			ataque = calcularAtaque(20, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			nome = "Monstro";
			break;
		case 'd': 
			ataque = calcularAtaque(15, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			nome = "Monstro";
			break;
		case 'e': 
			ataque = calcularAtaque(5, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			nome = "Monstro";
			break;
		case 'f': 
			ataque = calcularAtaque(10, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			nome = "Monstro";
			break;
		case 'g': 
			ataque = calcularAtaque(25, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			nome = "Monstro";
			break;
		case 'h':
			ataque = calcularAtaque(5, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			nome = "Monstro";
			break;
		case 'i': 
			ataque = calcularAtaque(10, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			nome = "Monstro";
			break;
		case 'j':
			ataque = calcularAtaque(15, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			nome = "Monstro";
			break;
		case 'k': 
			ataque = calcularAtaque(25, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			nome = "Monstro";
			break;
    	}
    	
    }
    
	@Override
	public boolean equals(Object obj) {
		
		// Monsters that differ in the mandatory flag are unequal; otherwise Entidade's equality
		// decides.
		if(!(obj instanceof Monstro) || obrigatorio != ((Monstro) obj).isObrigatorio())
			return false;
		
		if(!super.equals(obj))
			return false;

		return true;	
		
	}
	
	@Override
	public void executarAcao(Jogador jogador, Controlador controladorJogo, boolean pressionouEnter) {
		
		if(jogador.getMundo() != this.mundo){
			// A mandatory monster triggers the battle on contact; an optional one only when Enter
			// was pressed.
			if(obrigatorio){
				controladorJogo.iniciarBatalha(this, tipo, flag, nome, hp, mp, level, getTipoSkills(), getNomeSkills(), getDanoRealSkills());
			}else if(pressionouEnter){
				controladorJogo.iniciarBatalha(this, tipo, flag, nome, hp, mp, level, getTipoSkills(), getNomeSkills(), getDanoRealSkills());
			}
		}		
		
	}
	
	@Override
	public String getFlag() {
		return flag;
	}
	
	public boolean isObrigatorio() {
		return obrigatorio;
	}
	
	public String getNome(){
		return this.nome;
	}

	public void setObrigatorio(boolean obrigatorio) {
		this.obrigatorio = obrigatorio;
	}
	
	public void setNome(String nome){
		this.nome = nome;
	}

}
