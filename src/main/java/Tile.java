/**
 * Represents one map cell: its type character, grid position and obstacle flag, plus one event
 * slot and two entity slots. Placement fills the slots, removal clears a slot only when its object
 * matches by type and equals, and podeMoverObjetoMapa reports whether an entity slot is still
 * free.
 */
public class Tile {
	
	private boolean obstaculo;
	private char tipo;
	private int posX;
	private int posY;
	private Evento evento;
	private Entidade entidadePrincipal;
	private Entidade entidade2;
	

	
	
	public Tile(char _tipo, int _posX, int _posY){
		posX = _posX;
		posY = _posY;
		tipo = _tipo;
		evento = null;
		entidadePrincipal =	null;
		// Characters above space and below 'A' are passable, while 'A' and above are obstacles;
		// for example '.' is passable and 'M' blocks.
		if(tipo > ' ' && tipo < 'A'){
			obstaculo = false;
		
		}else if(tipo >= 'A'){
			
			obstaculo = true;
		}
	
	}
	
	public ObjetoMapa informarObjetoMapa(){
		// An entity in the main slot hides the event; when both are empty, null is returned.
		if(entidadePrincipal != null){
			return entidadePrincipal;
		}else{	
		return evento;
		}
		
		
	}
	
	public Evento getEvento(){
		return evento;
	}
	
	public void setObjetoMapa(ObjetoMapa obj){
		if (obj instanceof Evento){
			this.evento = (Evento)obj;
			

			
			
		}else if(obj instanceof Entidade){
			
			// Entities fill the main slot first; any later entity overwrites the second slot.
			if(entidadePrincipal == null){
				
				this.entidadePrincipal = (Entidade)obj;
			
				
			}else{
				
				this.entidade2 = (Entidade) obj;
			}
			
			
		}
		
	}
	
	public void deletarObjMapa(ObjetoMapa obj){
		
		// Only the first branch whose types match is tried, so a Monstro equal to entidade2 is not
		// removed while entidadePrincipal also holds a Monstro.
		if(evento instanceof Gold && obj instanceof Gold){
			
			if(evento.equals(obj)){	
				this.evento = null;
			}
		}else if(entidadePrincipal instanceof Monstro && obj instanceof Monstro){
			
			if(obj.equals(entidadePrincipal)){
				this.entidadePrincipal = null;
				
			}
		}else if(entidade2 instanceof Monstro && obj instanceof Monstro){
			
			if(obj.equals(entidade2)){
				this.entidade2 = null;
				
			}
		}else if(entidadePrincipal instanceof Principe && obj instanceof Principe){
			
			if(obj.equals(entidadePrincipal)){
				this.entidadePrincipal = null;
				
			}
		}
		else if(entidade2 instanceof Principe && obj instanceof Principe){
			
			if(obj.equals(entidade2)){
				this.entidade2 = null;
				
			}
		}else if(entidadePrincipal instanceof Escudeiro && obj instanceof Escudeiro){
			
			if(obj.equals(entidadePrincipal)){
				this.entidadePrincipal = null;
				
			}
		}
		else if(entidade2 instanceof Escudeiro && obj instanceof Escudeiro){
			
			if(obj.equals(entidade2)){
				this.entidade2 = null;
				
			}
		}
		
		
	}

	public boolean podeMoverObjetoMapa(){
		if(entidadePrincipal != null && entidade2 != null){
			return false;
		}
		return true;
		
	}
	
	public Entidade getEntidadePrincipal(){
		return entidadePrincipal;
	}
	
	public boolean isObstaculo() {
		return obstaculo;
	}


	public void setObstaculo(boolean _obstaculo) {
		this.obstaculo = _obstaculo;
	}


	public int getPosX() {
		return posX;
	}


	public int getPosY() {
		return posY;
	}


	public int getTipo() {
		return tipo;
	}


	public Entidade getEntidade2() {
		return entidade2;
	}
	

}
