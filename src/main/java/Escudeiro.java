/*
 * Builds an escudeiro map entity of a given type at a map position, starting at the initial level
 * and flagged "escudeiro".
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class Escudeiro extends Entidade implements Jogada {
	
	public Escudeiro(char _tipo, int _posX, int _posY) {
		super(_posX, _posY);
		
		tipo = _tipo;
		level = LEVEL_INICIAL;
		flag = "escudeiro";
		
		// Only types 'b' and 'a' set mundo, ataque and skills, each skill slot getting the same
		// Punch skill; any other type sets none of them here.
		switch(tipo) {
			case('b'):
				this.mundo = Mundo.GELO;
				this.ataque = calcularAtaque(10, this.level);
				
				for(int i = 0; i < NUM_SKILLS; i++) {
						this.skills[i] = new Skill('a', "Punch", 5, true);	
				}
				
				break;
			case('a'):
				this.mundo = Mundo.FOGO;
				this.ataque = calcularAtaque(10, this.level);
				
				for(int i = 0; i < NUM_SKILLS; i++) {
					this.skills[i] = new Skill('a', "Punch", 5, true);	
				}
				
				break;
		}
	}
	
	@Override
	public String getFlag() {
		return this.flag;
	}

}
