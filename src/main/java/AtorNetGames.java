/*
 * Adapts the Proxy client library to AtorJogador. It registers itself with the shared Proxy
 * instance on construction, validates and forwards outgoing requests, and passes incoming
 * callbacks back to the player actor, such as a new match, a received move or a failed start.
 */
import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;

public class AtorNetGames implements OuvidorProxy {

    protected Proxy proxy;
    protected AtorJogador atorJogador;

    public AtorNetGames(AtorJogador ator) {
        atorJogador = ator;
        proxy = Proxy.getInstance();
        proxy.addOuvinte(this);
    }

    public void conectar(String servidor, String nome) throws Exception {
        // The name is checked before the server, so when both are missing the name error is the
        // one thrown.
        if (nome == null || nome.isEmpty()) {
            throw new IllegalArgumentException(
                    "O nome do jogador deve ser informado.");
        }
        if (servidor == null || servidor.isEmpty()) {
            throw new IllegalArgumentException("O servidor deve ser informado.");
        }
        proxy.conectar(servidor, nome);
    }

    public void desconectar() throws Exception {
        proxy.desconectar();
    }

    public void iniciarPartida() throws Exception {
        proxy.iniciarPartida(2);
    }

    public void enviarJogada(Jogada jogada) {
        // Send failures are printed and swallowed, so callers never see an exception from sending
        // a move.
        try {
            proxy.enviaJogada(jogada);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
        }
    }

    public void enviarPartidaNaoIniciada(String string) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void receberJogada(Jogada jogada) {
        atorJogador.receberJogada(jogada);
    }

    @Override
    public void iniciarNovaPartida(Integer posicao) {
        atorJogador.iniciarNovaPartida(posicao);
    }

    @Override
    public void finalizarPartidaComErro(String string) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void receberMensagem(String string) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tratarConexaoPerdida() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tratarPartidaNaoIniciada(String string) {
        // Forwards a fixed explanation rather than the text supplied by the proxy.
        atorJogador.tratarPartidaNaoIniciada("Não foi possível iniciar a partida.\n" + "Provavelmente não existem outros jogadores conectados.");
    }

    protected String getNomeJogador() {
        return proxy.getNomeJogador();
    }
    
    public String getNomeAdversario(){
        // Takes the first opponent name the proxy reports; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return proxy.obterNomeAdversarios().get(0);
    }

    /**
     * Replaces the actor that receives all forwarded callbacks.
     */
    public void setAtorJogador(AtorJogador aj) {
        atorJogador = aj;
    }

}
