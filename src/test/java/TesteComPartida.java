import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/* Base dos testes que comecam com a partida de Ana (gelo) contra Bia (fogo) carregada */
abstract class TesteComPartida {

	protected JogadorTeste gelo;
	protected JogadorTeste fogo;

	@BeforeEach
	void iniciarPartida() throws Exception {
		JogadorTeste[] jogadores = JogadorTeste.partida();
		gelo = jogadores[0];
		fogo = jogadores[1];
	}

	@AfterEach
	void encerrar() throws Exception {
		// JUnit runs this even when the test fails, so encerrarTodos always follows the match
		// started before it.
		JogadorTeste.encerrarTodos();
	}
}
