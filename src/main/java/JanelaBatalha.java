import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

/**
 * Classe que mostra toda a imagem da Batalha, passando os fundos, HUD e barra de acoes.
 */

public class JanelaBatalha{

    /*
     * Ator Jogador
     */
    private AtorJogador jogo;
    
    /*
     * Imagem fixa a ser desenhada no Game Loop
     */
    private BufferedImage imagemBatalhaFixa = null;
    
    /*
     * Gerente da tela
     */
    private GerenteDeTela janela;

    /*
     * imagem base da janela
     */
    private ImagemBatalha batalha = null;
    
    /*
     * String que indica acoes que ocorreram, dialogos, etc
     */
    private String info = "";

    /*
     * Construtor padrao
     */
    public JanelaBatalha(AtorJogador ator, GerenteDeTela _janela){
        // The GerenteDeTela must be initialized before any drawing, since getGraphics returns null
        // otherwise.
        jogo = ator;
        janela = _janela;
    }
    
    /*
     * Desenha a imagem base da batalha.
     */
    public void criarImagemBatalha(ImagemBatalha imagemBatalha){
        final double ladoJog = 100.0;
        final double ladoOp = 90.0;
        
        batalha = imagemBatalha;
        // 902x693 matches the window size set by GerenteDeTela.
        imagemBatalhaFixa = new BufferedImage(902, 693, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = imagemBatalhaFixa.createGraphics();
        AffineTransform salvo = g2d.getTransform();
        AffineTransform tJog = new AffineTransform();
        AffineTransform tOp = new AffineTransform();
        
        //mudando o algoritmo de interpolacao de escalas que a aplicacoa usa
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR);

        //desenhar scaled image do background
        g2d.drawImage(batalha.getFundo(), 0, 0, 902, 693, null);
        
        //desenhar scaled image do jogador
        double escala, lado, altura;
        // Sprites up to 350x350 are drawn at 0.7; anything larger is drawn at 0.5.
        if(batalha.getJogador().getImagem().getWidth() <= 350 && batalha.getJogador().getImagem().getHeight() <= 350){
            escala = 0.7;
            lado = ladoJog;
            altura = 350.0;
        }else{
            escala = 0.5;
            lado = ladoJog;
            altura = 350.0;
        }
        if(batalha.getJogador().isEspelharImagem()){
            // The translate is applied in scaled units. The mirrored sprite covers device x from
            // escala*lado to escala*(lado+width), the same box as the unmirrored one. Example: 0.7
            // with lado 100 starts at x 70, y 245.
            tJog.scale(-escala,escala);
            tJog.translate(-lado-batalha.getJogador().getImagem().getWidth(), altura);
        }else{
            tJog.scale(escala, escala);
            tJog.translate(lado, altura);
        }
        g2d.setTransform(tJog);
        g2d.drawImage(batalha.getJogador().getImagem(), 0, 0, null);
        
        //desenhar scaled image do oponente
        if(batalha.getOponente().getImagem().getWidth() <= 350 && batalha.getOponente().getImagem().getHeight() <= 350){
            escala = 0.7;
            lado = ladoOp;
            altura = 350.0;
        }else{
            escala = 0.5;
            lado = 120.0;
            altura = 450.0;
        }
        if(batalha.getOponente().isEspelharImagem()){
            tOp.scale(-escala,escala);
            // The mirrored opponent covers the same box as the unmirrored one, starting at device
            // x escala*(902-lado). Example: 0.7*(902-90) = 568.4.
            tOp.translate(lado-902-batalha.getOponente().getImagem().getWidth(), altura);

        }else{
            tOp.scale(escala, escala);
            tOp.translate(902-lado, altura);
        }
        // setTransform replaces tJog rather than adding to it.
        g2d.setTransform(tOp);
        g2d.drawImage(batalha.getOponente().getImagem(), 0, 0, null);

        g2d.setTransform(salvo);
        
        g2d.dispose();
    }

    /*
     * Desenha as duas HUDs (jogador e oponente) no Graphics
     */
    private void desenharHuds(Graphics g){
        //pegar graphics 2D dinamicamente
        Graphics2D g2d = (Graphics2D)g.create();

        //mudando o algoritmo de interpolacao de escalas que a aplicacoa usa
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR);

        //dinamicamente desenhar as duas imagens das Huds on demand
        AffineTransform salvo = g2d.getTransform();
        AffineTransform thudJog = new AffineTransform();
        AffineTransform thudOp = new AffineTransform();

        //scale hud player
        thudJog.scale(1.5,1.5);
        // Scaled by 1.5, so the player HUD at (30,30) lands at device (45,45). The opponent HUD at
        // x 345 lands at 517.5.
        g2d.setTransform(thudJog);
        g2d.drawImage(batalha.getHudJogador().getImagemHud(), 30, 30, null);

        //scale hud opponent
        thudOp.scale(1.5,1.5);
        g2d.setTransform(thudOp);
        g2d.drawImage(batalha.getHudOponente().getImagemHud(), 345, 30, null);
        
        g2d.setTransform(salvo);
        g2d.dispose();
    }
    
    /*
     * Remove os componentes do JFrame, trocando o content pane por um painel vazio
     */
    public void resetarInterfaceBotoes() {
        // The screen is refreshed right away because normal repaints are ignored.
        janela.flushContentPane();
        janela.atualizar();
    }

    public void escreverInfo(String _info) {
        info = _info;
    }
    
    /*
     * Executa e exibe a skill ao mesmo tempo
     */
    public void executarSkill(int x, int y){
        //pegando a skill
        AnimacaoSkill skill = batalha.getJogador().getSkills().get(0);
        
        long duration = skill.getTotalDuration();
        
        Graphics2D g2 = janela.getGraphics();
        
        //Game Loop
        long startTime = System.currentTimeMillis();
        long currTime = startTime;
        System.out.println("Nome: "+skill.getNome());
        // Runs until the skill's total duration has elapsed in wall time.
        while(System.currentTimeMillis() - startTime <= duration){
            
            long endTime = skill.getEndTime();
            
            System.out.println("Duration: "+duration+"  Time: "+(System.currentTimeMillis() - startTime));

            System.out.println("Tempo atual: "+System.currentTimeMillis());
            
            // elapsed time
            long elapsedTime = System.currentTimeMillis() - currTime;
            // currTime moves by the measured gap, so each update gets the time since the previous
            // iteration.
            currTime += elapsedTime;

            // update the animation's sprite images
            atualizarTela();
            skill.update(elapsedTime);

            //desenho da skill frame por frame
            g2.drawImage(skill.getImage(),x,y,null);

            janela.atualizar();

            try {
                Thread.sleep(endTime);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
       }

       g2.dispose();

       skill.start();

       System.out.println("FIM da FUNC");
    }

    /*
     * Atualiza a imagem da Batalha na tela.
     */
    public void atualizarTela(){
        try{
            //imprimir imagem do background com os personagens
            Graphics2D g = janela.getGraphics();
            g.drawImage(imagemBatalhaFixa, 0, 0, null);

            //imprimir as duas Huds: (player(ESQUERDA) and opponent(DIREITA))
            desenharHuds(g);

            //imprimir BarraMenu
            if(batalha.getBarraMenu() != null) {
                // The menu bar sits at x 3 with its bottom edge on the 693 pixel image bottom.
                batalha.getBarraMenu().desenhar(3,693-batalha.getBarraMenu().getImagemBarraBatalha().getHeight());
                batalha.getBarraMenu().escreverInfo();
            }

            //liberar recurso do Graphics e atualizar na tela
            g.dispose();

            janela.atualizar();
        }catch(Exception ex){
            System.out.println(ex.getMessage());
            ex.printStackTrace();
        }
    }
}
