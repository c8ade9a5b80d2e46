/*
 * Ties the local player's windows to the network layer: window requests go out through
 * AtorNetGames, whose callbacks come back here to build the match and pass received moves to the
 * Controlador. The initial and battle windows exist from construction, but the main game window
 * and the controller are created only in iniciarNovaPartida, so each method that uses them needs a
 * started match.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

import javax.swing.JFrame;

public class AtorJogador implements Jogada {

    private JanelaInicial telaInicial;
    private JanelaPrincipal telaJogo;
    private JanelaBatalha telaBatalha;
    private GerenteDeTela gerenteDeTela;
    private Controlador controladorJogo;
    /**
     * Created during field initialization, before the constructor body runs, and registered with
     * the network proxy at that point.
     */
    private AtorNetGames rede = new AtorNetGames(this);

    public AtorJogador() {
        gerenteDeTela = new GerenteDeTela();
        gerenteDeTela.inicializar();
        telaInicial = new JanelaInicial(this, gerenteDeTela);
        telaJogo = null;
        telaBatalha = new JanelaBatalha(this, gerenteDeTela);
    }

    public void conectar(String server, String nome) throws Exception {
        rede.conectar(server, nome);
    }

    public void desconectar() throws Exception {
        rede.desconectar();
    }

    public void iniciarPartida() throws Exception {
        rede.iniciarPartida();
    }

    public void notificar(String msg) {
        // Messages go to the game window once a match has started, and to the initial window
        // before that.
        if(telaJogo != null)
            telaJogo.notificar(msg);
        else
            telaInicial.notificar(msg);
    }

    public void tratarPartidaNaoIniciada(String msg) {
        // Returns the initial window to its not-started state before showing a fixed explanation.
        telaInicial.setHabilitarEstadoIniciado(false);
        notificar("Não foi possível iniciar a partida.\n" + "Provavelmente não existem outros jogadores conectados.");
    }

    public void iniciarNovaPartida(Integer posicao) {
        telaJogo = new JanelaPrincipal(this, gerenteDeTela);
        controladorJogo = new Controlador(this, rede);
        // Both names come from the network layer, and posicao is passed on unchanged from the
        // network callback.
        controladorJogo.criarJogadores(rede.getNomeJogador(), rede.getNomeAdversario(), posicao);
        controladorJogo.iniciarJogo();
    }

    public void enviarJogada(Jogada jogada) {
        rede.enviarJogada(jogada);
    }

    public void receberJogada(Jogada jogada) {
        controladorJogo.tratarReceberJogada(jogada);
    }

    public void criarImagemMapa(ImagemDoMapa mapa) {
        telaJogo.criarImagemMapa(mapa);
    }

    public void criarImagemBatalha(ImagemBatalha batalha) {
        telaBatalha.criarImagemBatalha(batalha);
    }

    public void iniciarImagemBarraMenu(ImagemBarraMenu imagemBarraMenu_) {
        telaJogo.iniciarImagemBarraMenu(imagemBarraMenu_);
    }

    public void exibirBarraMenu(Integer passosRestantes, Integer gold) {
        telaJogo.exibirBarraMenu(passosRestantes, gold);
    }

    public void atualizarTela(String flag) {
        // "jogo" redraws the map from 0,0 and "batalha" refreshes the battle window; calling
        // equals on the literal makes a null or any other flag do nothing.
        if("jogo".equals(flag))
            telaJogo.exibirMapa(0, 0);
        else if("batalha".equals(flag))
            telaBatalha.atualizarTela();
    }

    public void executarSkill(int x, int y) {
        telaBatalha.executarSkill(x,y);
    }

    public void exibirMapa(int x, int y) {
        telaJogo.exibirMapa(x, y);
    }
    
    public void resetarInterfaceBotoes(){
        telaBatalha.resetarInterfaceBotoes();
    }
    
    public void exibirFimJogo(String flag) {
        telaJogo.exibirFimJogo(flag);
    }


    public JFrame getWindow() {
        return gerenteDeTela.getJanela();
    }

    public GerenteDeTela getGerenteDeTela() {
        return gerenteDeTela;
    }
}
