/*
 * Loads the map's tile grid and its objects from text description files, registering each tile and
 * object with the Controlador's game logic while building the matching images.
 * carregarImagemDoMapa drives the load and keeps the result in imagemMapa, which updateMapa,
 * atualizarPos and deletarRecursoObjMapa read afterwards, so it must run first.
 * criarImagemBarraMenu likewise sets imagemBarraMenu before atualizarImagemHud can replace its
 * HUD. Positions go to the Controlador as row then column (posY, posX), while images and lookups
 * use x then y.
 */
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class GerenteDeRecursos {
	
	/*****************
	 *   Atributos   *
	 ****************/
	
	private ImagemDoMapa imagemMapa;
	private ImagemBarraMenu imagemBarraMenu;
	
	private Controlador controladorJogo;
	
	/******************
	 *  Construtores  *
	 *****************/
	
	public GerenteDeRecursos(Controlador controlador) {		
		this.controladorJogo = controlador;
	}
	
	/*****************************
	 *    Metodos de Criacao     *
	 ****************************/
	
	public ImagemDoMapa carregarImagemDoMapa(String arquivoTiles, String[] arquivosDecoracao, 
	                                         String[] arquivoVitoria, String[] arquivosTeleporte, 
	                                         String[] arquivosGold, String[] arquivosMonstroObrigatorio,
	                                         String[] arquivosMonstroNaoObrigatorio, String[] arquivosPrincipe, 
	                                         String[] arquivosEscudeiro) {
		
		// Each array pairs an object file at [0] with a sprite file at [1]; a null sprite file
		// gives static images instead of animated ones. The tile grid is read first, so criarMapa
		// runs before any object is registered; both monster files use the "monstro" flag but stay
		// in separate lists.
		this.imagemMapa = new ImagemDoMapa(this.iniciarMapa(arquivoTiles),
										   this.carregarRecursoObjMapa(arquivosDecoracao[0], arquivosDecoracao[1], "decoracao"), 
			                               this.carregarRecursoObjMapa(arquivoVitoria[0], arquivoVitoria[1], "vitoria"),
			                               this.carregarRecursoObjMapa(arquivosTeleporte[0], arquivosTeleporte[1], "teleporte"),
			                               this.carregarRecursoObjMapa(arquivosGold[0], arquivosGold[1], "gold"),
			                               this.carregarRecursoObjMapa(arquivosMonstroObrigatorio[0], arquivosMonstroObrigatorio[1], "monstro"),
			                               this.carregarRecursoObjMapa(arquivosMonstroNaoObrigatorio[0], arquivosMonstroNaoObrigatorio[1], "monstro"),
			                               this.carregarRecursoObjMapa(arquivosPrincipe[0], arquivosPrincipe[1], "principe"),
			                               this.carregarRecursoObjMapa(arquivosEscudeiro[0], arquivosEscudeiro[1], "escudeiro"));
		
		return this.imagemMapa;
	}
	
	public void atualizarImagemHud(char tipoCombatente, String flag, String nome, int hp, int mp, int level) {
		BufferedImage faceJogador = null;
		try {
			// A failed face load leaves faceJogador null and the HUD is still built;
			// imagemBarraMenu must already exist from criarImagemBarraMenu.
			faceJogador = Utilidades.carregarImagem("imagens/" + flag + "/face/" + tipoCombatente + ".png");
		} catch(IOException e) {
			e.printStackTrace();
		}
		
		this.imagemBarraMenu.setImagemHud((new Hud(level, hp, mp, nome, faceJogador, false, false)).getImagemHud());
	}
	
	public ImagemBarraMenu criarImagemBarraMenu(char tipoCombatente, String flag, String nome, int hp, int mp, int level) {
		BufferedImage faceJogador = null;
		try {
			faceJogador = Utilidades.carregarImagem("imagens/" + flag + "/face/" + tipoCombatente + ".png");
		} catch(IOException e) {
			e.printStackTrace();
		}
		
		BarraMenuPrincipal barraMenu = new BarraMenuPrincipal(new Hud(level, hp, mp, nome, faceJogador, false, false), this.controladorJogo.obterGerenteDeTela());
		
		// Kept in imagemBarraMenu so atualizarImagemHud can later swap its HUD image.
		this.imagemBarraMenu = new ImagemBarraMenu(barraMenu.getImagemHud(), barraMenu.getImagemBarraMenu());
		
		return this.imagemBarraMenu;
	}

	/*******************************************
	 *    Metodos de Carregamento de recursos  *
	 ******************************************/
		
	private BufferedImage[][] iniciarMapa(String arqTiles) {		
		BufferedImage[][] imagemTiles = null;
		
		try (FileReader arq = new FileReader(arqTiles)) {
            BufferedReader lerArq = new BufferedReader(arq);			
 
            // The tiles file gives an image path, the column count, the row count, then one
            // character per tile, row by row.
            String path = lerArq.readLine();
            int coluna = Utilidades.atoi(lerArq.readLine());
            int linha = Utilidades.atoi(lerArq.readLine());            
            // The logical map is sized before any tile is registered through confLogicaTilesMapa.
            this.controladorJogo.criarMapa(linha, coluna);
            imagemTiles = new BufferedImage[linha][coluna];
 
            for (int i = 0; i < linha; i++) {
                for (int j = 0; j < coluna; j++) {
                	char lido = (char)lerArq.read();
            		imagemTiles[i][j] = this.tratarTipoRecurso(path, lido, j, i, "tilesmapa");
                }
                // Skips the two characters after each row, so rows must end with a two-character
                // line break; any other ending shifts every later tile.
                lerArq.skip(2);
            }
            return imagemTiles;
        } catch (Exception ex) {
            // On error only the message is printed, and the grid comes back partly filled, or null
            // if the failure came before it was created.
            System.err.printf("Erro na abertura do arquivo: %s.\n", ex.getMessage());
        }
		return imagemTiles;
	}
	
	private ArrayList<RecursoObjetoMapa> carregarRecursoObjMapa(String arqObjeto, String arqSprite, String flag) {
		ArrayList<RecursoObjetoMapa> imagemObjeto = new ArrayList<RecursoObjetoMapa>();
		try (FileReader arq = new FileReader(arqObjeto)) {
			BufferedReader lerArq = new BufferedReader(arq);
			
			// Object file: an image path line, then records of type, x and y, any extra lines the
			// flag needs, and a marker line where '!' ends the list.
			String path = lerArq.readLine();
			char lido;
			
			do {
				char tipo = lerArq.readLine().charAt(0);
				int x = Utilidades.atoi(lerArq.readLine());
				int y = Utilidades.atoi(lerArq.readLine());
				
				System.out.println("Salvar tipo = " + tipo + " X = " + x + " Y = " + y);
				
				imagemObjeto.add(this.tratarTipoRecurso(arqSprite, path, tipo, x, y, lerArq, flag));
				lido = lerArq.readLine().charAt(0);
			} while(lido != '!');
			
		}
		catch (Exception ex) {
            // On error the objects read so far are still returned.
            System.err.printf("Erro na abertura do arquivo: %s.\n", ex.getMessage());
            System.err.println(ex.getLocalizedMessage());
            ex.printStackTrace();
        }
		
		return imagemObjeto;
	}
	
	private BufferedImage tratarTipoRecurso(String path, char tipo, int posX, int posY, String flag) throws Exception {
		
		// Only the tiles pass registers with the Controlador here; every tile image is frame 1 of
		// animation 0.
		if(flag == "tilesmapa") {
    		this.controladorJogo.confLogicaTilesMapa(tipo, posY, posX);
    	}
    	return this.carregarImagem(path, tipo, 1, 0);
	}
	
	private RecursoObjetoMapa tratarTipoRecurso(String arqSprite, String path, char tipo, int posX, int posY, 
			                                    BufferedReader leitor, String flag) throws Exception {
		
	    // Registers the object with the game logic before its image is built; teleporte and
	    // monstro consume four and three extra lines, which must sit before the record's marker
	    // line. Unknown flags register nothing.
	    switch(flag.toLowerCase()) {
	        case "decoracao":
	            this.controladorJogo.confLogicaDecoracao(posY, posX);
	            break;
	        case "vitoria":
	            this.controladorJogo.confLogicaVitoria(tipo, posY, posX);
	            break;
	        case "teleporte":
	            int[] argsLido = new int[4];
	            for (int i = 0; i < 4; i++) {
	                argsLido[i] = Utilidades.atoi(leitor.readLine());
	            }
	            this.controladorJogo.confLogicaTeleporte(tipo, posY, posX, argsLido[0], argsLido[1], argsLido[2], argsLido[3]);
	            break;	 
	        case "gold":
	            this.controladorJogo.confLogicaGold(tipo, posY, posX);
	            break;	   
	        case "monstro":
	            int[] args = new int[3];
	            for (int i = 0; i < 3; i++) {
	                args[i] = Utilidades.atoi(leitor.readLine());
	            }
	            this.controladorJogo.confLogicaMonstro(tipo, posY, posX, args[0], args[1], args[2]);	            
	            break;
	        case "principe":
	            this.controladorJogo.confLogicaPrincipe(tipo, posY, posX);
	            break;
	        case "escudeiro":
	            this.controladorJogo.confLogicaEscudeiro(tipo, posY, posX);
	            break;
	    }

	    // A sprite file gives an animated SpriteObjetoMapa; without one, a single static image.
	    if (arqSprite != null) {
	        return this.carregarSpriteObjetoMapa(arqSprite, path, tipo, posX, posY);
	    } else {
	        return this.carregarImagemObjetoMapa(path, tipo, posX, posY);
	    }
	}

	
	private ImagemObjetoMapa carregarImagemObjetoMapa(String path, char tipo, int posX, int posY) throws Exception {
		return new ImagemObjetoMapa(this.carregarImagem(path, tipo, 1, 0), posX, posY);
	}
	
	
	private SpriteObjetoMapa carregarSpriteObjetoMapa(String arqSprite, String path, char tipo,
			                                          float posX, float posY) throws Exception {
		
		SpriteObjetoMapa spriteObj = new SpriteObjetoMapa(posX, posY);
		FileReader arq = new FileReader(arqSprite);
		BufferedReader lerArqSprite = new BufferedReader(arq);
		try (lerArqSprite) {
			// Sprite file: an animation count, then for each animation frames of two lines (frame
			// number, duration), each followed by a marker, where '!' closes that animation. The
			// animation's index becomes the animFlag of its image names, so the second animation
			// uses the suffix _1.
			int numAnim = Utilidades.atoi(lerArqSprite.readLine());	
				
			for (int i = 0; i < numAnim; i++) {
				Animacao anim = new Animacao();
				char lido;
				do {
					BufferedImage imagem = this.carregarImagem(path, tipo, Utilidades.atoi(lerArqSprite.readLine()), i);
					anim.addFrame(imagem, Utilidades.atoi(lerArqSprite.readLine()));
					lido = lerArqSprite.readLine().charAt(0);
				} while(lido != '!');
				spriteObj.addAnimacao(anim);
			}
			// init runs once, after all animations are added.
			spriteObj.init();
		}
        
		return spriteObj;
	}
	
	
	public BufferedImage carregarImagem(String path, char tipo, int frameFlag, int animFlag) throws Exception {
		// Uppercase letters get "(1)" in the name: for 'B', frame 2, animation 0 the file is path
		// + "B(1)_2_0.png", while 'b' gives path + "b_2_0.png".
		if(tipo> '@' && tipo <= 'Z') {
			return Utilidades.carregarImagem(path + tipo + "(1)_" + frameFlag + "_" + animFlag + ".png");
		} else {
			return Utilidades.carregarImagem(path + tipo + "_" + frameFlag + "_" + animFlag + ".png");
		}
	}

	/*****************************
	 *    Metodos de Atualizacao *
	 ****************************/
	
	public void updateMapa(long elapsedTime) {		
		// Only the monsters, principe and escudeiro objects are advanced by elapsedTime;
		// decoration, victory, teleport and gold images are not updated.
		this.updateRecursosObjetoMapa(this.imagemMapa.getImagemMonstrosObrigatorios(), elapsedTime);
		this.updateRecursosObjetoMapa(this.imagemMapa.getImagemMonstrosNaoObrigatorios(), elapsedTime);
		this.updateRecursosObjetoMapa(this.imagemMapa.getImagemPrincipe(), elapsedTime);
		this.updateRecursosObjetoMapa(this.imagemMapa.getImagemEscudeiro(), elapsedTime);
	}
	
	private void updateRecursosObjetoMapa(ArrayList<RecursoObjetoMapa> sprites, long elapsedTime) {
		for(RecursoObjetoMapa sprite : sprites) {
			sprite.update(elapsedTime);
		}
	}
	
	/**
	 * Finds the principe or escudeiro object at posAtual and moves it by the difference; e.g. from
	 * (3,4) to (4,4) the step is 1 on x and 0 on y. Other flags, or no object there, do nothing;
	 * the cast needs the object to have been loaded with a sprite file.
	 */
	public void atualizarPos(String flag, int[] posAtual, int[] novaPos) {
		RecursoObjetoMapa objMapa = null;
		
		switch(flag) {
			case("principe"):
				objMapa = buscarRecursoObjMapa(this.imagemMapa.getImagemPrincipe(), posAtual);
				break;
			case("escudeiro"):
				objMapa = buscarRecursoObjMapa(this.imagemMapa.getImagemEscudeiro(), posAtual);
				break;
		}
		
		if(objMapa != null) {
		    ((SpriteObjetoMapa)objMapa).moverSprite(1, novaPos, (novaPos[0] - posAtual[0]), (novaPos[1] - posAtual[1]));
		}
	}
	
	public void deletarRecursoObjMapa(String flag, int[] posObj) {				
		switch (flag) {
			case "principe":
				RecursoObjetoMapa objMapa = this.buscarRecursoObjMapa(this.imagemMapa.getImagemPrincipe(), posObj);
				this.imagemMapa.getImagemPrincipe().remove(objMapa);
				break;
			case "escudeiro":
				objMapa = this.buscarRecursoObjMapa(this.imagemMapa.getImagemEscudeiro(), posObj);
				this.imagemMapa.getImagemEscudeiro().remove(objMapa);
				break;
			case "monstro":
				// Monsters are looked up among the optional ones first, then among the mandatory
				// ones.
				objMapa = this.buscarRecursoObjMapa(this.imagemMapa.getImagemMonstrosNaoObrigatorios(), posObj);				
				if(objMapa != null) {
				    this.imagemMapa.getImagemMonstrosNaoObrigatorios().remove(objMapa);
				}
				else {
				    objMapa = this.buscarRecursoObjMapa(this.imagemMapa.getImagemMonstrosObrigatorios(), posObj);
				    this.imagemMapa.getImagemMonstrosObrigatorios().remove(objMapa);
				}
				
				break;
			case "gold":
				objMapa = this.buscarRecursoObjMapa(this.imagemMapa.getImagemGold(), posObj);
				this.imagemMapa.getImagemGold().remove(objMapa);
				break;
		}
	}
	
	/**
	 * pos holds x at [0] and y at [1]; the first object at that spot is returned, or null if none
	 * matches.
	 */
	public RecursoObjetoMapa buscarRecursoObjMapa(ArrayList<RecursoObjetoMapa> listaObjMapa, int[] pos) {
		for(RecursoObjetoMapa objMapa : listaObjMapa) {            
			if(objMapa.getPosX() == pos[0] && objMapa.getPosY() == pos[1]) {
				return objMapa;
			}
        }
		
		return null;
	}
}
