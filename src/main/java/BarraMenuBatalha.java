/*
 * Builds and draws the bottom control panel of the battle screen. The constructor paints a static
 * 896×214 panel image once with desenharBarra, then builds the action button and the exit button,
 * which add themselves to the screen manager as they are created. desenhar copies the cached image
 * onto the screen, and escreverInfo draws the text set through setInfo over the info area. Both
 * take a fresh Graphics from GerenteDeTela and dispose it after each call.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class BarraMenuBatalha {
    // barra de menu
    private static final int      ALTURA_BOTAO          = 30;
    private static final int      LARGURA_BOTAO         = 225;
    private static final int      ESPACO_ENTRE_BOTOES_Y = 8;
    /**
     * With one button, criarBotoes places a single button at 345,615; each further button would go
     * 38 pixels lower (30 of height plus an 8-pixel gap).
     */
    private static final int      NUM_BOTOES            = 1;
    private Botao[]           botoes;
    private Botao 	botaoSair;
    private GerenteDeTela janela;
    private BufferedImage imagemBarraBatalha;
    private String info = "";

    public BarraMenuBatalha(GerenteDeTela janela) {
        this.janela = janela;
        botoes = new Botao[NUM_BOTOES];
        desenharBarra();
        criarBotoes(janela, 345, 615);
        // The exit button is kept apart from the button array, at 65,615.
        botaoSair = criarBotao(janela, 65, 615, true);
    }

    public void desenhar(int x, int y) {
        Graphics2D g = janela.getGraphics();
        g.drawImage(imagemBarraBatalha, x, y, null);
        g.dispose();
    }

    public void desenharBarra() {
        int n = 70;
        int largura = 896;
        // 70 plus two rows of 72 gives 214; the first 70 rows stay transparent except where the
        // skills, options and info headers are drawn.
        int altura = n + 72*2;

        imagemBarraBatalha = new BufferedImage(largura, altura, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = (Graphics2D) imagemBarraBatalha.getGraphics();
        
        try{
        // parede horizontal
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/parede_meio.png"), 0, n,
                largura, altura, null);
        // colunas horizontais
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/coluna_x.png"), 0, n,
                largura, 20, null);
        // The second horizontal column sits at 70+74+49 = 193, near the bottom edge.
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/coluna_x.png"), 0, n + 74 + 49,
                largura, 20, null);

        // colunas verticais
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/coluna_y.png"), 0, n,
                20, 74*8+2, null);
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/coluna_y.png"), 880, n,
                20, 74*8+2, null);

        // traves sobre as colunas, 8 traves de 112 pixels de largura
        for (int i = 0; i < 8; ++i) {
            // 8 beams of 112 pixels cover exactly the 896-pixel width.
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/subc_x.png"), 112 * i, n + 18,
                    112, 5, null);
            g2d.drawImage(Utilidades.carregarImagem("imagens/gui/subc_x.png"), 112 * i, n + 18
                    + 100, 112, 5, null);
        }

        // tamanho comum a todos os cantos
        int tam = 85;

        // bordas de metal ao lado das colunas
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/borda1.png"), 0, n, tam, tam,
                null);

        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/borda2.png"), 896 - tam + 3, n, tam,
                tam, null);

        // The bottom corners start at 214-85 = 129, so the 85-pixel corner pieces end at the
        // panel's bottom edge.
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/borda3.png"), 0, altura - tam, tam,
                tam, null);

        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/borda4.png"), 896 - tam + 3, altura
                - tam, tam, tam, null);
        
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/skills.png"), 299, n-70, 305, 210, null);
        
        // The headers sit at y = 70-85+65 = 50, above the framed area; the options header starts
        // at x = 85, just right of the left corner.
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/opcoes.png"), 0+tam, n-tam+65, 200, 35, null);
        g2d.drawImage(Utilidades.carregarImagem("imagens/gui/info.png"), 615, n-tam+65, 200, 35, null);
        
        g2d.dispose();
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public void criarBotoes(GerenteDeTela janela, int x, int y) {
        for (int i = 0; i < NUM_BOTOES; ++i) {
            botoes[i] = criarBotao(janela, x, y + (ALTURA_BOTAO + ESPACO_ENTRE_BOTOES_Y) * i, true);
        }

    }

    public Botao[] getBotoes() {
        return botoes;
    }

    public Botao getBotaoSair() {
        return botaoSair;
    }

    public Botao criarBotao(GerenteDeTela janela, int posX, int posY, boolean habilitado) {
        // Paths are file names resolved against the working directory.
        ImageIcon enabled = new ImageIcon("imagens/gui/botao_enabled.png");
        // The button's bounds come from its icon size, so scaling to 225×30 also sets its
        // clickable area.
        enabled.setImage(enabled.getImage().getScaledInstance(LARGURA_BOTAO, ALTURA_BOTAO,
                Image.SCALE_SMOOTH));

        ImageIcon disabled = new ImageIcon("imagens/gui/botao_disabled.png");
        disabled.setImage(disabled.getImage().getScaledInstance(LARGURA_BOTAO, ALTURA_BOTAO,
                Image.SCALE_SMOOTH));

        ImageIcon mousedown = new ImageIcon("imagens/gui/botao_mousedown.png");
        mousedown.setImage(mousedown.getImage().getScaledInstance(LARGURA_BOTAO, ALTURA_BOTAO,
                Image.SCALE_SMOOTH));

        ImageIcon mouseover = new ImageIcon("imagens/gui/botao_mouseover.png");
        mouseover.setImage(mouseover.getImage().getScaledInstance(LARGURA_BOTAO, ALTURA_BOTAO,
                Image.SCALE_SMOOTH));

        Botao botao = new Botao(janela, enabled, posX, posY, habilitado);
        botao.setEntered(mouseover);
        botao.setExited(enabled);
        botao.setPressed(mousedown);

        return botao;
    }
    
    public void escreverInfo(){
        Graphics2D g = janela.getGraphics();
        g.setColor(Color.WHITE);
        g.setFont(new Font("Dialog", Font.BOLD, 15));
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // textos longos ocupam duas linhas de 20 caracteres
        if(info.length()>20){
            // Text starts at y = 30*20 = 600. The second line, at 620, takes everything after the
            // 20th character, so a 30-character text prints characters 0–19 and then 20–29, and
            // longer text is not wrapped again.
            g.drawString(info.substring(0, 20), 615, ALTURA_BOTAO*20);
            g.drawString(info.substring(20, info.length()), 615, 20*ALTURA_BOTAO+20);
        }else if(info.length()>0){
            g.drawString(info, 615, ALTURA_BOTAO*20);
        }
        g.dispose();
    }

    /**
     * Draws the image stretched to the requested size onto a new transparent ARGB image, leaving
     * the source unmodified.
     */
    public Image resizeImage(Image imagem, int largura, int altura) {
        BufferedImage nova = new BufferedImage(largura, altura, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = nova.createGraphics();
        g2d.drawImage(imagem, 0, 0, largura, altura, null);
        g2d.dispose();
        return nova;
    }

    public void setInfo(String _info) {
        info = _info;
    }

    public BufferedImage getImagemBarraBatalha() {
        return imagemBarraBatalha;
    }
}
