/*
 * Tests battles in a running two-player match through the inherited gelo and fogo players: a
 * mandatory monster opens a battle, leaving passes the turn, skills deal damage, and winning or
 * losing ends it. Helpers read battle state and buttons by reflection through JogadorTeste.
 */
import static java.awt.event.KeyEvent.VK_ENTER;
import static java.awt.event.KeyEvent.VK_RIGHT;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class BatalhaTest extends TesteComPartida {

	/* Anda para a direita ate o monstro de (posX, 50); o monstro obrigatorio abre a batalha */
	private void andarAte(int posX) throws Exception {
		// Starts at 6 because the ice player begins at x = 5, so posX - 5 right presses reach
		// posX.
		for (int x = 6; x <= posX; x++) {
			gelo.tecla(VK_RIGHT);
		}
	}

	private void esperarBatalha() throws Exception {
		// Waits until the battle manager holds its battle image, then pauses so the screen is
		// painted before pixels are read.
		JogadorTeste.esperar(() -> JogadorTeste.campo(JogadorTeste.campo(gelo.controlador(), "gerenteBatalha"), "imagemBatalha"));
		Thread.sleep(300);
	}

	private Object batalha() {
		// Null when no battle is open, which monstroOpcionalSoLutaComEnter relies on.
		return JogadorTeste.campo(JogadorTeste.campo(gelo.ator, "telaBatalha"), "batalha");
	}

	private JLabel botao(String metodo) {
		return (JLabel) JogadorTeste.chamar(JogadorTeste.campo(gelo.controlador(), "gerenteBatalha"), metodo);
	}

	private int hpHud(String hud) {
		return (Integer) JogadorTeste.chamar(JogadorTeste.chamar(batalha(), hud), "getValorHp");
	}

	@Test
	void monstroObrigatorioAbreABatalhaESairPassaAVez() throws Exception {
		andarAte(11);
		esperarBatalha();
		assertEquals(new Color(0xa0d0f0), gelo.cor(330, 300)); // fundo de gelo
		assertEquals(150, hpHud("getHudOponente"));
		JogadorTeste.clicar(botao("getBotaoSair"));
		JogadorTeste.esperar(() -> JogadorTeste.chamar(fogo.jogador(), "isDaVez"));
		// Leaving empties the content pane of battle buttons, and the player stays at x = 10,
		// beside the monster.
		assertEquals(0, gelo.janela.getContentPane().getComponentCount());
		assertArrayEquals(new int[] { 10, 50 }, gelo.pos(gelo.jogador()));
		assertEquals(false, JogadorTeste.chamar(gelo.jogador(), "isDaVez"));
	}

	@Test
	void skillTiraHpDoMonstroQueRevidaEVencerORemove() throws Exception {
		Object monstro = gelo.objeto(11, 50, false);
		JogadorTeste.chamar(monstro, "setHp", 30);
		andarAte(11);
		esperarBatalha();
		JogadorTeste.clicar(botao("getBotaoSkill"));
		// skill: 12 de ataque + 5 de bonus contra defesa 0; o monstro 'e' de level 1 revida 6
		JogadorTeste.esperar(() -> (Integer) JogadorTeste.chamar(gelo.jogador(), "getHp") == 144);
		// So the monster drops from 30 to 13 and the player from 150 to 144.
		assertEquals(13, JogadorTeste.chamar(monstro, "getHp"));
		assertEquals(13, hpHud("getHudOponente"));
		assertEquals(144, hpHud("getHudJogador"));
		assertEquals("O monstro tirou 6 do seu HP",
				JogadorTeste.campo(JogadorTeste.chamar(batalha(), "getBarraMenu"), "info"));
		// The second skill is sent only after the button is enabled again; 13 HP cannot survive
		// another 17.
		JogadorTeste.esperar(() -> JogadorTeste.chamar(botao("getBotaoSkill"), "isHabilitado"));
		JogadorTeste.clicar(botao("getBotaoSkill"));
		JogadorTeste.esperar(() -> gelo.pos(gelo.jogador())[0] == 11); // o passo vem depois da batalha
		assertEquals(144, JogadorTeste.chamar(gelo.jogador(), "getHp")); // o monstro morto nao revida
		assertArrayEquals(new int[] { 11, 50 }, gelo.pos(gelo.jogador()));
		// 5 XP come from the gold at (7, 50) picked up on the way, the other 20 from winning.
		assertEquals(5 + 20, JogadorTeste.campo(JogadorTeste.chamar(gelo.jogador(), "getPersonagemAtual"), "xp"));
		JogadorTeste.esperar(() -> {
			Object objeto = fogo.objeto(11, 50, false); // sem o monstro, vazio ate o passo chegar
			return objeto == null || !objeto.getClass().getName().equals("Monstro");
		});
	}

	@Test
	void perderABatalhaMostraGameoverEOOutroGanha() throws Exception {
		// With 1 HP the monster's counterattack ends the battle in a loss.
		JogadorTeste.chamar(gelo.jogador(), "setHp", 1);
		andarAte(11);
		esperarBatalha();
		JogadorTeste.clicar(botao("getBotaoSkill"));
		JogadorTeste.esperar(() -> gelo.janela.getContentPane().getComponentCount() == 0);
		JogadorTeste.esperar(() -> !fogo.conectado());
		Thread.sleep(300);
		Color gameover = gelo.cor(200, 400);
		Color ganhou = fogo.cor(700, 400);
		// A reddish pixel on the loser's screen and a greenish one on the winner's; the colour
		// string is the failure message.
		assertTrue(gameover.getRed() > 120 && gameover.getGreen() < 60, gameover.toString());
		assertTrue(ganhou.getGreen() > 120 && ganhou.getRed() < 60, ganhou.toString());
	}

	@Test
	void monstroOpcionalSoLutaComEnter() throws Exception {
		// Stopping at x = 9 opens no battle by itself; only Enter starts one.
		andarAte(9);
		Thread.sleep(200);
		assertNull(batalha());
		assertArrayEquals(new int[] { 9, 50 }, gelo.pos(gelo.jogador()));
		gelo.tecla(VK_ENTER);
		esperarBatalha();
		JogadorTeste.clicar(botao("getBotaoSair"));
		JogadorTeste.esperar(() -> gelo.janela.getContentPane().getComponentCount() == 0);
	}
}
