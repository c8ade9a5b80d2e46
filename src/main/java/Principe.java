/*
 * Prince character whose type letter sets its world: 'a' gives FOGO and 'b' gives GELO. Both start
 * at LEVEL_INICIAL with base attack 10 and "Punch" in every skill slot. Any other letter sets
 * neither world nor skills, so Jogador.setPrincipe would reject the prince unless the worlds
 * happen to match.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class Principe extends Entidade implements Jogada{
    
    public Principe(char _tipo, int _posX, int _posY){
    	super(_posX, _posY);
    	this.tipo = _tipo;
    	this.level = LEVEL_INICIAL;
    	this.flag = "principe";
    	
    	switch(this.tipo)
    	{
		case 'a': 
			this.mundo = Mundo.FOGO;
			ataque = calcularAtaque(10, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			break;
		case 'b':
			this.mundo = Mundo.GELO;
			ataque = calcularAtaque(10, level);
			for(int i = 0; i < NUM_SKILLS; i++)
				skills[i] = new Skill('a', "Punch", 5, true);
			break;
    	}
    	
    }
    
	@Override
	public String getFlag() {
		return flag;
	}

}
