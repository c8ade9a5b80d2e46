/**
 * Program entry point; all main does is construct an AtorJogador.
 */
public class GuerraDosMundos {

    public static void main(String[] args) {
        AtorJogador ator = new AtorJogador();
    }

}
