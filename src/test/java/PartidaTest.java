/*
 * Exercises a two-player match on the map: the starting layout and HUD, walking and blocked moves,
 * switching characters, picking up gold, teleporting, handing over the turn after ten steps, and
 * winning at the other world's goal. Each test checks the mover's side, then waits for the other
 * window to reflect the change.
 */
import static java.awt.event.KeyEvent.VK_DOWN;
import static java.awt.event.KeyEvent.VK_LEFT;
import static java.awt.event.KeyEvent.VK_RIGHT;
import static java.awt.event.KeyEvent.VK_SPACE;
import static java.awt.event.KeyEvent.VK_UP;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class PartidaTest extends TesteComPartida {

	private int numero(JogadorTeste jogador, String metodo) {
		return (Integer) JogadorTeste.chamar(jogador.jogador(), metodo);
	}

	private Object barraMenu(JogadorTeste jogador) {
		return JogadorTeste.campo(JogadorTeste.campo(jogador.ator, "telaJogo"), "imagemBarraMenu");
	}

	private void esperarPosAdversario(JogadorTeste jogador, int x, int y) throws Exception {
		// Polls until this player's copy of the opponent reaches (x, y), since moves reach the
		// other window asynchronously.
		JogadorTeste.esperar(() -> jogador.pos(jogador.adversario())[0] == x && jogador.pos(jogador.adversario())[1] == y);
	}

	@Test
	void iniciarMostraOMapaEAHudNasDuasJanelas() throws Exception {
		assertArrayEquals(new int[] { 5, 50 }, gelo.pos(gelo.jogador()));
		// A turn starts with 10 steps.
		assertEquals(10, numero(gelo, "getPassosRestantes"));
		assertEquals(50, numero(gelo, "getGold"));
		assertEquals("Ana", JogadorTeste.chamar(gelo.jogador(), "getNome"));
		assertEquals(150, numero(gelo, "getHp"));
		assertNotNull(JogadorTeste.chamar(barraMenu(gelo), "getImagemHud"));
		assertNotNull(JogadorTeste.chamar(barraMenu(fogo), "getImagemBarraMenu"));
		// o principe de gelo, azul, no tile (5, 50) das duas janelas
		Thread.sleep(300);
		// Same window-relative point in both windows, read after the pause so both have painted.
		assertEquals(new Color(0x2040d0), gelo.cor(179, 354));
		assertEquals(new Color(0x2040d0), fogo.cor(179, 354));
		// e a barra do HUD (o fundo da caixa do ouro) tambem na janela de quem espera a vez
		JogadorTeste.esperar(() -> fogo.cor(790, 60).equals(new Color(0x1a1a1a)));
	}

	@Test
	void setaAndaUmTileEParedeOuDecoracaoParam() throws Exception {
		gelo.tecla(VK_RIGHT);
		assertArrayEquals(new int[] { 6, 50 }, gelo.pos(gelo.jogador()));
		// One step spent: 10 - 1 = 9.
		assertEquals(9, numero(gelo, "getPassosRestantes"));
		esperarPosAdversario(fogo, 6, 50);
		gelo.tecla(VK_DOWN);
		gelo.tecla(VK_LEFT); // decoracao em (5, 51)
		assertArrayEquals(new int[] { 6, 51 }, gelo.pos(gelo.jogador()));
		gelo.tecla(VK_SPACE);
		gelo.tecla(VK_LEFT);
		gelo.tecla(VK_LEFT);
		gelo.tecla(VK_LEFT); // parede em (0, 50)
		// Space switched to the character at (3, 50), so two left moves reach 1 and the third hits
		// the wall.
		assertArrayEquals(new int[] { 1, 50 }, gelo.pos(gelo.jogador()));
		// Right and down cost 2, the blocked left and the switch cost nothing, and 3 to 1 costs 2
		// more: 10 - 4 = 6.
		assertEquals(6, numero(gelo, "getPassosRestantes"));
		esperarPosAdversario(fogo, 1, 50);
	}

	@Test
	void espacoTrocaParaOProximoPersonagemDoMundo() throws Exception {
		Object hud = JogadorTeste.chamar(barraMenu(gelo), "getImagemHud");
		gelo.tecla(VK_SPACE);
		assertEquals("escudeiro", JogadorTeste.chamar(gelo.jogador(), "obterTipoPersonagem"));
		assertArrayEquals(new int[] { 3, 50 }, gelo.pos(gelo.jogador()));
		// Switching replaces the HUD image object.
		assertNotSame(hud, JogadorTeste.chamar(barraMenu(gelo), "getImagemHud"));
		gelo.tecla(VK_SPACE);
		assertEquals("principe", JogadorTeste.chamar(gelo.jogador(), "obterTipoPersonagem"));
	}

	@Test
	void ouroSomaAoOuroDaXpESomeDasDuasJanelas() throws Exception {
		gelo.tecla(VK_RIGHT);
		gelo.tecla(VK_RIGHT);
		// Passing the gold at (7, 50) adds 15 to the starting 50 and gives 5 XP.
		assertEquals(65, numero(gelo, "getGold"));
		assertEquals(5, JogadorTeste.campo(JogadorTeste.chamar(gelo.jogador(), "getPersonagemAtual"), "xp"));
		// The gold's event under (7, 50) is gone at once in this window and, after waiting, in the
		// other.
		assertNull(gelo.objeto(7, 50, true));
		JogadorTeste.esperar(() -> fogo.objeto(7, 50, true) == null);
		for (JogadorTeste jogador : new JogadorTeste[] { gelo, fogo }) {
			Object imagemMapa = JogadorTeste.campo(JogadorTeste.campo(jogador.controlador(), "gerenteRecursosMapa"), "imagemMapa");
			// One gold image is left in each window's map resources after this one is removed.
			assertEquals(1, ((ArrayList<?>) JogadorTeste.chamar(imagemMapa, "getImagemGold")).size());
		}
	}

	@Test
	void teleporteDoProprioMundoLevaAoDestinoNasDuasJanelas() throws Exception {
		gelo.tecla(VK_UP);
		gelo.tecla(VK_UP);
		gelo.tecla(VK_UP);
		// Three moves up from (5, 50) end at (22, 8) through the teleporter.
		assertArrayEquals(new int[] { 22, 8 }, gelo.pos(gelo.jogador()));
		esperarPosAdversario(fogo, 22, 8);
	}

	@Test
	void depoisDoDecimoPassoAVezPassaAoOutro() throws Exception {
		// Five right-left pairs spend all ten steps and leave the player where it started.
		for (int i = 0; i < 5; i++) {
			gelo.tecla(VK_RIGHT);
			gelo.tecla(VK_LEFT);
		}
		assertEquals(false, JogadorTeste.chamar(gelo.jogador(), "isDaVez"));
		JogadorTeste.esperar(() -> JogadorTeste.chamar(fogo.jogador(), "isDaVez"));
		// The other player starts its turn with 10 steps, and one right move puts its character at
		// (6, 7).
		assertEquals(10, numero(fogo, "getPassosRestantes"));
		fogo.tecla(VK_RIGHT);
		assertArrayEquals(new int[] { 6, 7 }, fogo.pos(fogo.jogador()));
		esperarPosAdversario(gelo, 6, 7);
	}

	@Test
	void chegarAoObjetivoDoOutroMundoVenceOJogo() throws Exception {
		for (int i = 0; i < 8; i++) {
			// Three ups reach the teleporter to (22, 8); the other five lead to the goal at (22,
			// 3).
			gelo.tecla(VK_UP);
		}
		// Victory disconnects both players; screen colours are read only afterwards.
		JogadorTeste.esperar(() -> !gelo.conectado() && !fogo.conectado());
		Thread.sleep(300);
		assertArrayEquals(new int[] { 22, 3 }, gelo.pos(gelo.jogador()));
		Color ganhou = gelo.cor(200, 400);
		Color gameover = fogo.cor(700, 400);
		assertTrue(ganhou.getGreen() > 120 && ganhou.getRed() < 60, ganhou.toString());
		assertTrue(gameover.getRed() > 120 && gameover.getGreen() < 60, gameover.toString());
	}
}
