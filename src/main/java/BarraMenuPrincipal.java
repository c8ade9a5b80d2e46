/*
 * Paints, once in the constructor, the static frame of the main game's menu bar into a 906×176
 * transparent image and hands it out through getImagemBarraMenu. The heads-up image is not stored
 * here; it is fetched from Hud on each getImagemHud call.
 */
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class BarraMenuPrincipal {
    
    private Hud hud;
    private BufferedImage imagemBarraMenu;
    private GerenteDeTela janela;
    
    public BarraMenuPrincipal(Hud hud_, GerenteDeTela janela_){
        hud = hud_;
        janela = janela_;
        desenharBarra();
    }
    
    public void desenharBarra() {
        int n = 70;
        int largura = 886+20;
        // 96+70+10 = 176; as in the battle panel, the frame starts at y = 70, leaving the top band
        // transparent.
        int altura = 96+n+10;

        imagemBarraMenu = new BufferedImage(largura, altura, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = (Graphics2D) imagemBarraMenu.getGraphics();
        
        try{
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/parede_meio.png"), 0, n,
                largura, altura, null);
        // colunas horizontais
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/coluna_x.png"), 0, n,
                largura, 20, null);
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/coluna_x.png"), 0, n + 90,
                largura, 20, null);

        // colunas verticais
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/coluna_y.png"), 0, n,
                20, 594, null);
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/coluna_y.png"), 880, n,
                20, 594, null);

        // tamanho comum a todos os cantos
        int tam = 60;

        // bordas de metal ao lado das colunas
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/borda1.png"), 0, n, tam, tam,
                null);

        // The right corners start at x = 896-60+3 = 839 and the bottom corners at y = 176-60 =
        // 116.
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/borda2.png"), 896 - tam + 3, n, tam,
                tam, null);

        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/borda3.png"), 0, altura - tam, tam,
                tam, null);

        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/borda4.png"), 896 - tam + 3, altura
                - tam, tam, tam, null);
        
        // Two text panels at x = 608 and 368, y = 95, with a height of 176-70-40 = 66, sit under
        // the gold and remaining-steps headers drawn at y = 70 with the same x.
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/texto.png"), 80*7+48, n+25, 200, altura-n-40, null);
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/texto.png"), 80*4+48, n+25, 200, altura-n-40, null);
        
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/passos_restantes.png"), 80*4+48, n, 200, 35, null);
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/gold.png"), 80*7+48, n, 200, 35, null);
        
        g2d.dispose();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public BufferedImage getImagemBarraMenu(){
        return imagemBarraMenu;
    }
    
    public BufferedImage getImagemHud(){
        return hud.getImagemHud();
    }
}
