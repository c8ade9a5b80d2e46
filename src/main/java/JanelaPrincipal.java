/*
 * Paints the game screen onto the screen manager's graphics: a loading image, the scrolling tile
 * map with its objects, a status bar with steps and gold, and an end-of-game picture.
 * criarImagemMapa must run before exibirMapa. It pre-renders every tile plus the static teleport,
 * decoration and victory sprites into one off-screen image. Each exibirMapa then only draws that
 * image at a camera offset and adds the animated sprites on top. iniciarImagemBarraMenu must
 * likewise precede exibirBarraMenu. Each display method takes fresh graphics, disposes them and
 * calls janela.atualizar to present the frame.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class JanelaPrincipal {
	
	private static final int TAMANHO_IMG = 32; // tamanho padrão da imagem dos tiles

	/**
	 * 896 / 32 gives 28 visible tile columns.
	 */
	private static final int TELA_VISIVEL_LARGURA = 896; //largura da janela visivel dos tiles
	
	/**
	 * 576 / 32 gives 18 visible tile rows.
	 */
	private static final int TELA_VISIVEL_ALTURA = 576; //altura da janela visivel dos tiles

	private AtorJogador jogo;

	private int totalTilesX;

	private int totalTilesY;

	/**
	 * Off-screen image holding all tiles and static sprites, sized totalTilesX*32 by
	 * totalTilesY*32; stays null until criarImagemMapa runs.
	 */
	private BufferedImage imagemMapa = null;

	private GerenteDeTela janela;

	private ImagemDoMapa mapa = null;
	
	private ImagemBarraMenu imagemBarraMenu;
	
	// *** Construtor ***
	
	public JanelaPrincipal(AtorJogador ator, GerenteDeTela _janela) {
		
		this.jogo = ator;
		this.janela = _janela;

		// The loading image is shown as soon as the window object exists, before any map is built.
		desenharCarregando(); 
		
	}
	
	
	// *** GUI ***
	
	public void desenharCarregando(){
		
    	try {
			Graphics2D g = janela.getGraphics();
			g.drawImage(Utilidades.carregarImagem("imagens/sistema/carregando.png"), 250, 166, null);
			g.dispose();
			janela.atualizar();
		} catch(IOException e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * Both values are drawn through toString, so neither may be null.
	 */
	public void exibirBarraMenu(Integer passosRestantes, Integer gold){
		BufferedImage imagemBarra = imagemBarraMenu.getImagemBarraMenu();
		BufferedImage imagemHud = imagemBarraMenu.getImagemHud();
		Graphics2D g2d = janela.getGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		// The transform is saved so that the 1.5x scale below applies only to the HUD image.
		AffineTransform salvo = g2d.getTransform();
		AffineTransform thudJog = new AffineTransform();

		//Renderiza imagem da barra de menu
		g2d.drawImage(imagemBarra,0,-45,null);
		
		//Renderiza imagem do hud
		thudJog.scale(1.5, 1.5); 
		g2d.setTransform(thudJog); 
		// setTransform replaces the transform rather than composing it, so (10, 25) lands at (15,
		// 37.5) and the HUD is drawn at 1.5 times its size.
		g2d.drawImage(imagemHud, 10, 25, null); 
		g2d.setTransform(salvo); 
		
		// Configura fonte e cor e passosRestantes
		g2d.setColor(Color.YELLOW);
		g2d.setFont(new Font("Dialog", Font.BOLD, 40));
		//Renderiza quantidade de gold
		g2d.drawString(gold.toString(), 683, 100);
		//Renderiza quantidade de passos restantes
		g2d.drawString(passosRestantes.toString(), 453, 100);
		g2d.dispose();
		janela.atualizar();

	}
	
	public void iniciarImagemBarraMenu(ImagemBarraMenu imagemBarraMenu_){
		this.imagemBarraMenu = imagemBarraMenu_;
	}
	
	public void criarImagemMapa(ImagemDoMapa _mapa) {
		this.mapa = _mapa;
		this.totalTilesX = mapa.getColuna();
		this.totalTilesY = mapa.getLinha();
		// For example, a 40 x 30 tile map gives a 1280 x 960 image; ARGB keeps sprite
		// transparency.
		this.imagemMapa = new BufferedImage(this.totalTilesX * TAMANHO_IMG, this.totalTilesY * TAMANHO_IMG, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = imagemMapa.createGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		
		//Renderiza imagem dos tiles
		for(int lin = 0; lin < this.totalTilesY; lin++){
			for(int col = 0; col < this.totalTilesX; col++){
				// Each tile draws on its own child copy of the graphics, disposed right after use.
				Graphics2D g = (Graphics2D) g2d.create();
				// getImagemTile takes (row, column), while the drawing position is (col*32,
				// lin*32), so the row drives y.
				g.drawImage(mapa.getImagemTile(lin, col), col * TAMANHO_IMG, lin * TAMANHO_IMG, TAMANHO_IMG, TAMANHO_IMG, null);
				g.dispose();
			}
		}

		//Renderiza sprites sem animacao dos objetos do mapa
		desenharRecursoObjMapa(g2d, mapa.getImagemTeleporte(), false, 0, 0, TAMANHO_IMG);
		// Static sprites use their raw tile positions with no camera shift, because they are baked
		// into the map image.
		desenharRecursoObjMapa(g2d, mapa.getImagemDecoracao(), false, 0, 0, TAMANHO_IMG);
		desenharRecursoObjMapa(g2d, mapa.getImagemVitoria(), false, 0, 0, TAMANHO_IMG);

		g2d.dispose();
		
	}
	
    /**
     * Draws each resource scaled to one tile. With usarPosX_Y, the position is shifted by the
     * camera's top-left tile (posX, posY) and offset by the same (3, 18) used when the map image
     * is drawn, so the sprites line up with it. Otherwise the raw position is multiplied by the
     * tile size. Example: a sprite at (12.5, 4) with camera origin (5, 2) gives 7.5*32+3 = 243 and
     * 2*32+18 = 82.
     */
    private void desenharRecursoObjMapa(Graphics g, ArrayList<RecursoObjetoMapa> listaObjMapa, boolean usarPosX_Y, int posX, int posY, int tamanho_img) {
        for(RecursoObjetoMapa objMapa : listaObjMapa){
    		Graphics2D g2d = (Graphics2D) g.create();
    		if(usarPosX_Y){
    			g2d.drawImage(objMapa.getImagem(), Math.round((objMapa.getPosX() - posX) * tamanho_img) + 3, Math.round((objMapa.getPosY() - posY) * tamanho_img) + 18, tamanho_img, tamanho_img, null);
    		}else{
    			g2d.drawImage(objMapa.getImagem(), Math.round(objMapa.getPosX() * tamanho_img), Math.round(objMapa.getPosY() * tamanho_img), tamanho_img, tamanho_img, null);
    		}
    		g2d.dispose();
        }
    }

	public void exibirMapa(int x, int y) {
		Graphics2D g = janela.getGraphics();
				
		desenharMapa(g, x, y);
		
		g.dispose();
		janela.atualizar();
		
	}
	
	/**
	 * Centres the camera tile on screen but clamps at the map edges, so the view never shows space
	 * beyond the map. With 28 x 18 visible tiles, the half-widths are menorX 14 and menorY 9.
	 */
	private void desenharMapa(Graphics g, int posCameraX, int posCameraY) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

		int tilesVisiveisX = (TELA_VISIVEL_LARGURA / TAMANHO_IMG);
		int tilesVisiveisY = (TELA_VISIVEL_ALTURA / TAMANHO_IMG);

		int menorX = (tilesVisiveisX / 2);
		int maiorX = (this.totalTilesX - menorX);
		int x, posObjX;

		int menorY = (tilesVisiveisY / 2);
		int maiorY = (this.totalTilesY - menorY);
		int y, posObjY;

		/* Centraliza camera se estiver no meio do mapa */
		if (posCameraX >= menorX && posCameraX <= maiorX){
			// Example on a 40-column map (maiorX 26): camera 20 gives x = -640+448 = -192 and left
			// tile 6. Camera 5 pins the view to the left edge at x 0. Camera 30 pins it to the
			// right at x = -(40-28)*32 = -384 with left tile 12, which matches the centred formula
			// at 26.
			x = -posCameraX * TAMANHO_IMG + (TELA_VISIVEL_LARGURA / 2);
			posObjX = (posCameraX - menorX);
		} else if(posCameraX < menorX){
			posObjX = 0;
			x = 0;
		} else{
			x = -(this.totalTilesX - tilesVisiveisX) * TAMANHO_IMG;
			posObjX = (maiorX - menorX);
		}

		if (posCameraY >= menorY && posCameraY <= maiorY){
			// Same rule for rows: on a 30-row map (maiorY 21), camera 25 pins to y = -(30-18)*32 =
			// -384 with top tile 12.
			y = -posCameraY * TAMANHO_IMG + (TELA_VISIVEL_ALTURA / 2);
			posObjY = (posCameraY - menorY);
		} else if(posCameraY < menorY){
			posObjY = 0;
			y = 0;
		} else{
			y = -(this.totalTilesY - tilesVisiveisY) * TAMANHO_IMG;
			posObjY = (maiorY - menorY);
		}
		
		//Renderiza imagem do mapa
		g2d.drawImage(this.imagemMapa, x + 3, y + 18, null);

		//Renderiza sprites animados dos objetos do mapa
		desenharRecursoObjMapa(g2d, mapa.getImagemGold(), true, posObjX, posObjY, TAMANHO_IMG);
		// Animated sprites are drawn after the map image so they appear on top, each shifted by
		// the same camera tile origin.
		desenharRecursoObjMapa(g2d, mapa.getImagemMonstrosObrigatorios(), true, posObjX, posObjY, TAMANHO_IMG);
		desenharRecursoObjMapa(g2d, mapa.getImagemMonstrosNaoObrigatorios(), true, posObjX, posObjY, TAMANHO_IMG);
		desenharRecursoObjMapa(g2d, mapa.getImagemPrincipe(), true, posObjX, posObjY, TAMANHO_IMG);
		desenharRecursoObjMapa(g2d, mapa.getImagemEscudeiro(), true, posObjX, posObjY, TAMANHO_IMG);
		
		g2d.dispose();
		
	}
    
	public void exibirFimJogo(String flag) {
		
    	Graphics2D g = janela.getGraphics();
		
    	try {
    		// "ganhou" loads a .jpg and any other flag loads a .png from the same folder; both are
    		// stretched to 902 x 693 starting at y 18.
    		if(flag == "ganhou")
    			g.drawImage(Utilidades.carregarImagem("imagens/sistema/" + flag + ".jpg"), 0, 18, 902, 693, null);
    		else
    			g.drawImage(Utilidades.carregarImagem("imagens/sistema/" + flag + ".png"), 0, 18, 902, 693, null);
			g.dispose();
			janela.atualizar();
		} catch(IOException e) {
			e.printStackTrace();
		}
    	
	}
	
	public void notificar(String msg){
        JOptionPane.showMessageDialog(null, msg);
    }
	
}
