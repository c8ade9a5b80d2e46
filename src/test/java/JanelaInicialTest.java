/*
 * Checks the start window and its Jogo menu: the title, and the enabled state of its three items
 * after connecting, failed connects, disconnecting and starting alone or with two players. Dialogs
 * are answered through JogadorTeste, and every test closes all players afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class JanelaInicialTest {

	@AfterEach
	void encerrar() throws Exception {
		// Runs even after a failed test, so windows, loops and connections do not carry into the
		// next one.
		JogadorTeste.encerrarTodos();
	}

	private List<Boolean> habilitados(JogadorTeste jogador) {
		// Enabled flags of items 0, 1 and 2 in order; [true, false, false] means only connecting
		// is offered.
		return List.of(jogador.item(0).isEnabled(), jogador.item(1).isEnabled(), jogador.item(2).isEnabled());
	}

	@Test
	void inicioAbreAJanelaComOMenuJogo() throws Exception {
		JogadorTeste jogador = new JogadorTeste();
		assertTrue(jogador.janela.isShowing());
		assertEquals("Guerra dos Mundos", jogador.janela.getTitle());
		assertEquals("Jogo", jogador.janela.getJMenuBar().getMenu(0).getText());
		assertEquals("Conectar", jogador.item(0).getText());
		assertEquals(List.of(true, false, false), habilitados(jogador));
	}

	@Test
	void conectarHabilitaDesconectarEIniciarPartida() throws Exception {
		JogadorTeste.iniciarServidor();
		JogadorTeste jogador = new JogadorTeste();
		// Answers the name and then the host dialog; the returned text is the final message.
		assertEquals("Conectado com sucesso!", jogador.menu(0, "Ana", "localhost"));
		assertEquals(List.of(false, true, true), habilitados(jogador));
	}

	@Test
	void conectarSemNomeOuSemServidorNaoConecta() throws Exception {
		JogadorTeste.iniciarServidor();
		JogadorTeste jogador = new JogadorTeste();
		assertEquals("O nome do jogador deve ser informado.", jogador.menu(0, "", "localhost"));
		String erro = jogador.menu(0, "Ana", "127.0.0.2");
		assertTrue(erro.startsWith("Não foi possível conectar ao servidor 127.0.0.2"), erro);
		assertEquals(List.of(true, false, false), habilitados(jogador));
	}

	@Test
	void desconectarHabilitaConectarDeNovo() throws Exception {
		JogadorTeste.iniciarServidor();
		JogadorTeste jogador = new JogadorTeste();
		jogador.menu(0, "Ana", "localhost");
		assertEquals("Desconectado com sucesso!", jogador.menu(1));
		assertEquals(List.of(true, false, false), habilitados(jogador));
		assertEquals(false, jogador.conectado());
	}

	@Test
	void iniciarPartidaSozinhoNaoIniciaEMantemOItem() throws Exception {
		JogadorTeste.iniciarServidor();
		JogadorTeste jogador = new JogadorTeste();
		jogador.menu(0, "Ana", "localhost");
		assertEquals("Não foi possível iniciar a partida.\nProvavelmente não existem outros jogadores conectados.",
				jogador.menu(2));
		assertEquals(List.of(false, true, true), habilitados(jogador));
		// No game controller exists when starting fails.
		assertEquals(null, jogador.controlador());
	}

	@Test
	void iniciarPartidaComDoisJogadoresIniciaNasDuasJanelas() throws Exception {
		JogadorTeste[] jogadores = JogadorTeste.partida();
		assertEquals("GELO", JogadorTeste.chamar(jogadores[0].jogador(), "getMundo").toString());
		assertEquals(true, JogadorTeste.chamar(jogadores[0].jogador(), "isDaVez"));
		assertEquals("Bia", JogadorTeste.chamar(jogadores[0].adversario(), "getNome"));
		assertEquals("FOGO", JogadorTeste.chamar(jogadores[1].jogador(), "getMundo").toString());
		assertEquals(false, JogadorTeste.chamar(jogadores[1].jogador(), "isDaVez"));
		assertEquals("Ana", JogadorTeste.chamar(jogadores[1].adversario(), "getNome"));
		// Once the match starts, the first player's start item is disabled.
		assertEquals(false, jogadores[0].item(2).isEnabled());
	}
}
