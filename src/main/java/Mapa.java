/**
 * Grid of tiles stored as [row][column], used to check moves for obstacles and objects and to move
 * objects between tiles. Callers pass (x, y), which becomes [y][x], and each cell must be filled
 * by inicializarTile before it is queried. Out-of-range coordinates throw
 * ArrayIndexOutOfBoundsException.
 */
public class Mapa {

	private Tile[][] tiles;

	private int linha, coluna;

	private Controlador controladorJogo;
	
	// *** Construtor ***

	public Mapa(Controlador controlador, int linha, int coluna) {

		this.controladorJogo = controlador; 
		this.tiles = new Tile[linha][coluna];
		
	}
	
	public void inicializarTile(char tipo, int linha, int coluna){
		this.tiles[linha][coluna] = new Tile(tipo, coluna, linha);
	}
	
	public boolean colidiuObstaculo(int gotoX, int gotoY) {

		return this.tiles[gotoY][gotoX].isObstaculo();
		
	}
	
	public ObjetoMapa verificarColisaoObjeto(int posX, int posY) {

		return this.tiles[posY][posX].informarObjetoMapa();
		
	}

	public Tile[][] getTiles() {
		return tiles;
	}
	
	public Tile getTile(int linha, int coluna){
		return this.tiles[linha][coluna];
	}
	
	public void setTile(Tile tile, int linha, int coluna){
		this.tiles[linha][coluna] = tile;
	}
	
	public void deletarObjMapa(ObjetoMapa obj){
		this.tiles[obj.getPosY()][obj.getPosX()].deletarObjMapa(obj);
	}
	
	/**
	 * moverPara is {x, y}. The object is placed on the target tile before it is removed from the
	 * tile at its own posX/posY, which this method leaves unchanged. Returns false with the map
	 * untouched if the target tile refuses the object.
	 */
	public boolean moverObjetoMapa(ObjetoMapa obj, int[] moverPara){
		if(this.tiles[moverPara[1]][moverPara[0]].podeMoverObjetoMapa()){
			this.tiles[moverPara[1]][moverPara[0]].setObjetoMapa(obj);
			deletarObjMapa(obj);
			return true;
		}
		return false;
	}

}
