/*
 * Holds one skill: a type code, a name, an attack bonus and an enabled flag, all set by the
 * constructor and each replaceable through its setter; it implements the Jogada interface from the
 * imported client library.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class Skill implements Jogada{
	
	private String nome;
	private int bonus_ataque;
	private boolean habilitado;
	private char tipo;
	
	public Skill(char _tipo, String _nome, int bonus, boolean _habilitado){
		nome = _nome;
		bonus_ataque = bonus;
		habilitado = _habilitado;
		tipo = _tipo;
	}
	
	
	
	public char getTipo() {
		return tipo;
	}



	public void setTipo(char tipo) {
		this.tipo = tipo;
	}



	public String getNome(){
		return nome;
	}
	
	public int getBonusAtaque(){
		return bonus_ataque;
	}
	
	public boolean isHabilitado() {
		return habilitado;
	}



	public void setNome(String nome) {
		this.nome = nome;
	}



	public void setBonusAtaque(int dano) {
		this.bonus_ataque = dano;
	}



	public void setHabilitado(boolean habilitado) {
		this.habilitado = habilitado;
	}
	
	
}
