import java.awt.image.BufferedImage;

/**
 * Classe que possui todas as informacoes para montar a imagem inicial da Batalha: Fundo,
 * Jogador, Oponente, Hud do Jogador, Hud do Oponente e BarraMenu.
 * Deve ser passado uma instancia desta para a classe JanelaBatalha no inicio da Batalha.
 *
 */
public class ImagemBatalha {

    private BufferedImage fundo;
    private ImagemCombatente jogador, oponente;
    private Hud hudJogador, hudOponente;
    private BarraMenuBatalha barraMenu;
    private String[] opcoes;
    
    /*
     * Contrutor padrao
     */
    public ImagemBatalha(BufferedImage _fundo, ImagemCombatente _jogador, ImagemCombatente _oponente, 
            Hud _hudJogador, Hud _hudOponente, BarraMenuBatalha _barraMenu, String[] _opcoes){
        fundo = _fundo;
        jogador = _jogador;
        oponente = _oponente;
        hudJogador = _hudJogador;
        hudOponente = _hudOponente;
        barraMenu = _barraMenu;
        opcoes = _opcoes;
    }

    public BarraMenuBatalha getBarraMenu(){
        return barraMenu;
    }
    
    /**
     * JanelaBatalha reads both HUDs again on every screen refresh. A HUD replaced through these
     * setters shows on the next atualizarTela.
     */
    public Hud getHudJogador(){
        return hudJogador;
    }
    
    public Hud getHudOponente(){
        return hudOponente;
    }

    public void setHudJogador(Hud _hudJogador){
        hudJogador = _hudJogador;
    }

    public void setHudOponente(Hud _hudOponente){
        hudOponente = _hudOponente;
    }
    
    /**
     * Background, player and opponent are baked into a fixed image by criarImagemBatalha. Changing
     * them here shows only after that method runs again.
     */
    public BufferedImage getFundo() {
        return fundo;
    }

    public ImagemCombatente getJogador() {
        return jogador;
    }

    public ImagemCombatente getOponente() {
        return oponente;
    }

    /**
     * Returns the same array, so changes by the caller are seen here.
     */
    public String[] getOpcoes() {
        return opcoes;
    }

    public void setFundo(BufferedImage fundo) {
        this.fundo = fundo;
    }

    public void setJogador(ImagemCombatente jogador) {
        this.jogador = jogador;
    }

    public void setOponente(ImagemCombatente _oponente) {
        this.oponente = _oponente;
    }

    public void setOpcoes(String[] opcoes) {
        this.opcoes = opcoes;
    }
}
