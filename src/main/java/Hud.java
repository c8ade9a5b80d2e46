import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;

/*
 * Implementa o Head-Up Display utilizado durante o jogo e nos combates.
 * Deve ser passado para cada JanelaBatalha onde ira ser desenhado na tela.
 */
public class Hud {


    /*
     * Maxima quantidade de caracteres no nome do jogador
     */
    private static final int MAX_TAM_NOME = 20;

    /*
     * Conjunto de BufferedImages: hud montada, borda, face, layer, input, hpbar e mpbar 
     */
    private BufferedImage imagemHud, borda, face, layer, input, hp, mp;
    
    /*
     * Info adicional exibida na hud
     */
    private int maxHp, maxMp, valorHp, valorMp;
    private String nome,level;
    private boolean espelharFace, espelharHud;

    /*
     * Construtor padrao
     */
    public Hud(int _level, int _maxHp, int _maxMp, String _nome, BufferedImage _face, boolean _espelharFace, boolean _espelharHud) {
        // Kept as text, for example level 3 becomes "Lv3".
        level = "Lv"+_level;
        maxHp = _maxHp;
        maxMp = _maxMp;
        
        // Both bars start full.
        valorHp = _maxHp;
        valorMp = _maxMp;
        espelharFace = _espelharFace;
        espelharHud = _espelharHud;
        // Names longer than 20 characters are cut to their first 20.
        if(_nome.length() <= MAX_TAM_NOME)
            nome = _nome;
        else
            nome = _nome.substring(0,MAX_TAM_NOME);
            
        face = _face;

        // If any image fails to load, the trace is printed and imagemHud stays null.
        try {
            borda = Utilidades.carregarImagem("imagens/gui/layer2.png");
            layer = Utilidades.carregarImagem("imagens/gui/layer.png");
            input = Utilidades.carregarImagem("imagens/gui/input.png");
            hp = Utilidades.carregarImagem("imagens/gui/hpbar.png");
            mp = Utilidades.carregarImagem("imagens/gui/mpbar.png");

            desenhar();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /*
     * Monta a imagem da Hud com os valores atuais
     */
    public void desenhar() {
        
        final int hp_base_x = 80;
        final int mp_base_x = 81;
        final double c = 2.5;
        
        //montar hud completa
        final int n = input.getHeight()-9;
        // Height is the layer height plus 10 plus the input strip offset n.
        imagemHud = new BufferedImage(layer.getWidth(), layer.getHeight()+10+n, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = imagemHud.createGraphics();
        AffineTransform salvo = g2d.getTransform();
        AffineTransform tHp = new AffineTransform();
        AffineTransform tMp = new AffineTransform();
        AffineTransform tFace = new AffineTransform();

        //mudando o algoritmo de interpolacao de escalas que a aplicacoa usa
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR);

        //fonte dos textos
        g2d.setFont(new Font("Dialog", Font.BOLD, 8));
        
        //imagem da borda
        g2d.drawImage(borda, 0, n, null);
        
        //imagem da face 
        if(espelharFace){
            tFace.scale(-1,1);
            g2d.setTransform(tFace);
            g2d.drawImage(this.face, 10, 8+n, -borda.getWidth()+20, borda.getHeight()-20, null);
            // Restores the transform so the mirroring does not affect later drawings.
            g2d.setTransform(salvo);
        }else
            g2d.drawImage(this.face, 10, 8+n, borda.getWidth()-20, borda.getHeight()-20, null);
        
        //imagem do input 
        g2d.drawImage(input, 81, 0, 120,n+4, null);

        //imagem do layer
        g2d.drawImage(layer, 3, 1+n, null);

        //barra do hp
        double scale = (double)valorHp/maxHp;
        double fator = 1/scale;
        // The translate is applied in scaled units, so x is multiplied by 1/scale to keep the
        // bar's left edge near device x 82.5. Example: 50 of 100 HP gives scale 0.5, hpX =
        // round(165) = 165, and 165*0.5 = 82.5.
        int hpX = (int)Math.round(hp_base_x*fator+c*fator);
        tHp.scale(scale,1);
        // Only x is scaled, so the y offset is used as is.
        tHp.translate(hpX,10+n);
        g2d.drawImage(hp, tHp, null);

        //barra do mp
        scale = (double)valorMp/maxMp;
        fator = 1/scale;
        int mpX = (int)Math.round(mp_base_x*fator+c*fator);
        tMp.scale(scale,1);
        tMp.translate(mpX, 23+n);
        g2d.drawImage(mp, tMp, null);

        //imprimir campos informativos adicionais
        g2d.setTransform(salvo);
        g2d.drawString("HP", 90, 17+n);
        g2d.drawString("MP", 90, 30+n);
        g2d.drawString(valorHp+"/"+maxHp, 130, 17+n);
        g2d.drawString(valorMp+"/"+maxMp, 130, 30+n);
        g2d.drawString(level,33, 72+n);
         
        // The name goes in the input strip at the top and does not shift with n.
        g2d.drawString(nome,90,9);
        g2d.dispose();
    }
    
    /*
     * Atualiza o hp ou o mp e redesenha a imagem. As informacoes mais recentes serao fixas ate a proxima chamada
     * de algoritmo deste tipo.
     */
    public void atualizarHp(int valor){
        // A value above the maximum is ignored with no redraw. Zero or negative values become 0.
        if(valor <= maxHp){
            if(valor <= 0)
                valorHp = 0;
            else
                valorHp = valor;

            // The whole HUD image is rebuilt on every change.
            desenhar();
        }
    }
    
    public void atualizarMp(int valor){
        if(valor <= maxMp) {
            if(valor <= 0)
                valorMp = 0;
            else
                valorMp = valor;

            desenhar();
        }
    }

    public int getMaxHp(){
        return maxHp;
    }

    public int getMaxMp(){
        return maxMp;
    }

    public int getValorHp(){
        return valorHp;
    }

    public int getValorMp(){
        return valorMp;
    } 

    public BufferedImage getImagemHud(){
        return imagemHud;
    }
}
