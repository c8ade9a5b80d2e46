import br.ufsc.inf.leobr.cliente.Jogada;

/**
 * Base for objects placed on a tile. posX is the column and posY is the row.
 */
public abstract class ObjetoMapa implements Jogada{
    
    protected int posX; // Posição do objeto no X
    
    protected int posY; // Posição do objeto no Y
    
    protected String flag;
    
    // *** Construtores ***
   
    public ObjetoMapa(int _posX, int _posY){ 
        this.posX = _posX;
        this.posY = _posY;
    }
    
    // *** Metodos ***

    /* Metodo para executar a acao de um objeto */
	public abstract void executarAcao(Jogador jogador, Controlador controladorJogo, boolean pressionouEnter);
	
	@Override
	public boolean equals(Object obj) {
		
		// Equality is by position only, so any two objects on the same tile are equal here.
		// Subclasses add their own checks.
		if(!(obj instanceof ObjetoMapa) || this.posX != ((ObjetoMapa) obj).getPosX() || this.posY != ((ObjetoMapa) obj).getPosY())
			return false;
		
		return true;	
		
	}
	
	// *** Metodos Get ***
    
	/* Metodo para informar a flag */
	public String getFlag(){
    	return this.flag;
    }

    /* Metodo para informar a atual posX do objeto */
    public int getPosX(){
    	return this.posX;
    }
    
    /* Metodo para informar a atual posY do objeto */
    public int getPosY(){
    	return this.posY;
    }
    
    /* Metodo para informar a atual posX e posY do objeto */
    public int[] getPos(){
    	// A new array on every call; writing to it does not move the object.
    	return new int[] { this.posX, this.posY };
    }
    
    // *** Metodos Set ***
    
    /* Metodo para definir a atual posX do objeto */
    public void setPosX(int novaPosX){
    	this.posX = novaPosX;
    }
    
    /* Metodo para definir a atual posY do objeto */
    public void setPosY(int novaPosY){
    	this.posY = novaPosY;
    }  

}
