/*
 * Unit-tests single classes with no server or match: BusyFlag reentry and waiting, Animacao frame
 * timing, key handling, sprite steps, battle image placement, tile obstacles, atoi parsing,
 * levelling, character switching, HUD bounds and map-object equality.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class RegrasTest {

	private static BufferedImage imagem() {
		// A 1x1 image gives distinct frames whose identity, not content, is checked.
		return new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
	}

	@Test
	void busyFlagContaAsTomadasDaDonaEFazAsOutrasThreadsEsperarem() throws Exception {
		BusyFlag flag = new BusyFlag();
		flag.getBusyFlag();
		// Taken twice by this thread, so two frees are needed to release it.
		flag.getBusyFlag();
		AtomicBoolean pegou = new AtomicBoolean();
		Thread outra = new Thread(() -> {
			flag.freeBusyFlag(); // nao e a dona: nada muda
			flag.getBusyFlag();
			pegou.set(true);
			flag.freeBusyFlag();
		});
		outra.start();
		// The first free leaves the count at 1, so the other thread keeps waiting.
		flag.freeBusyFlag();
		Thread.sleep(200);
		assertFalse(pegou.get());
		flag.freeBusyFlag();
		// The second free drops the count to 0 and notifyAll wakes the waiter; join waits at most
		// 2 s.
		outra.join(2000);
		assertTrue(pegou.get());
	}

	@Test
	void animacaoMostraCadaQuadroPelaSuaDuracaoEmLaco() {
		BufferedImage primeiro = imagem(), segundo = imagem();
		AnimacaoSkill anim = new AnimacaoSkill("Punch", 17);
		anim.addFrame(primeiro, 100);
		anim.addFrame(segundo, 50);
		anim.start();
		assertEquals(150, anim.getTotalDuration());
		// On frame 0 getEndTime is that frame's own end, 100.
		assertEquals(100, anim.getEndTime());
		anim.update(99);
		assertSame(primeiro, anim.getImage());
		// At 100 ms the first frame's end is reached, so the second frame shows.
		anim.update(1);
		assertSame(segundo, anim.getImage());
		// Length of frame 1: 150 - 100 = 50.
		assertEquals(50, anim.getEndTime());
		anim.update(50);
		// 150 reaches the total, so the clock wraps to 0 and the first frame shows again.
		assertSame(primeiro, anim.getImage());
		anim.update(420); // 420 % 150 = 120
		// 120 is past 100 and before 150, hence the second frame.
		assertSame(segundo, anim.getImage());
	}

	@Test
	void teclaSeguradaContaUmToqueEOToqueEConsumido() {
		JPanel painel = new JPanel();
		InputManager entrada = new InputManager(painel);
		GameAction esquerda = new GameAction("moverEsquerda", 1);
		entrada.mapToKey(esquerda, KeyEvent.VK_LEFT);
		KeyListener ouvinte = painel.getKeyListeners()[0];
		KeyEvent aperta = new KeyEvent(painel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		ouvinte.keyPressed(aperta);
		// A second press without a release adds no touch under behaviour 1.
		ouvinte.keyPressed(aperta);
		assertTrue(esquerda.isPressed());
		// isPressed consumed the single touch.
		assertFalse(esquerda.isPressed());
		ouvinte.keyReleased(new KeyEvent(painel, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
		ouvinte.keyPressed(aperta);
		ouvinte.keyPressed(new KeyEvent(painel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		// The press after the release counted one touch; VK_A has no mapping and changes nothing.
		assertTrue(esquerda.isPressed());
	}

	@Test
	void spriteAndaAteODestinoVirandoParaADirecao() {
		SpriteObjetoMapa sprite = new SpriteObjetoMapa(5, 5);
		BufferedImage[] direcoes = { imagem(), imagem(), imagem(), imagem() }; // baixo, esquerda, direita, cima
		for (BufferedImage direcao : direcoes) {
			Animacao anim = new Animacao();
			anim.addFrame(direcao, 200);
			sprite.addAnimacao(anim);
		}
		sprite.init();
		// One 20 ms update finishes the step to (6, 5) and turns the sprite to the third image,
		// facing right.
		sprite.moverSprite(1, new int[] { 6, 5 }, 1, 0);
		sprite.update(20);
		assertEquals(6, sprite.getPosX());
		assertSame(direcoes[2], sprite.getImagem());
		sprite.update(20);
		// A further update keeps it at 6, not moving past the target.
		assertEquals(6, sprite.getPosX());
		sprite.moverSprite(1, new int[] { 6, 4 }, 0, -1);
		sprite.update(20);
		assertEquals(4, sprite.getPosY());
		// Moving up to (6, 4) selects the fourth image.
		assertSame(direcoes[3], sprite.getImagem());
	}

	@Test
	void oponenteEspelhadoFicaNoLugarDoOponenteNaBatalha() {
		BufferedImage monstro = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = monstro.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 100, 100);
		g.dispose();
		JanelaBatalha janela = new JanelaBatalha(null, null);
		janela.criarImagemBatalha(new ImagemBatalha(imagem(), new ImagemCombatente(imagem(), false, "Ana", 150, 150, 1, null),
				new ImagemCombatente(monstro, true, "Monstro", 150, 150, 1, null), null, null, null, null));
		// o oponente de 100 pixels, com escala 0,7, vai de x = 0,7 * (902 - 90) a 0,7 * (902 - 90 + 100)
		BufferedImage tela = (BufferedImage) JogadorTeste.campo(janela, "imagemBatalhaFixa");
		// 575 and 630 lie inside 568.4 to 638.4, near both edges of the red area.
		assertEquals(Color.RED.getRGB(), tela.getRGB(575, 280));
		assertEquals(Color.RED.getRGB(), tela.getRGB(630, 280));
	}

	@Test
	void tileDeLetraMaiusculaEObstaculo() {
		// A digit tile is passable, while both 'A' and 'z' are obstacles.
		assertFalse(new Tile('1', 0, 0).isObstaculo());
		assertTrue(new Tile('A', 0, 0).isObstaculo());
		assertTrue(new Tile('z', 0, 0).isObstaculo());
	}

	@Test
	void atoiLeSinalIgnoraORestoELimitaAoInt() {
		// Leading space skipped, sign read, parsing stops at 'x'.
		assertEquals(-12, Utilidades.atoi(" -12x\r"));
		assertEquals(0, Utilidades.atoi(null));
		// Overflow is clamped to Integer.MAX_VALUE.
		assertEquals(Integer.MAX_VALUE, Utilidades.atoi("99999999999"));
	}

	@Test
	void personagemEvoluiAoJuntarXpSuficiente() {
		Principe principe = new Principe('b', 5, 50);
		// 149 XP stays at level 1; the 150th point levels up.
		principe.aumentarXp(149);
		assertEquals(1, principe.getLevel());
		principe.aumentarXp(1);
		assertEquals(2, principe.getLevel());
		assertEquals(250, principe.getHp());
		// 12 * 0.2 * 2 = 4.8, truncated to 4, so attack is 16.
		assertEquals(12 + (int) (12 * 0.2f * 2), principe.getAtaque());
	}

	@Test
	void trocarPersonagemPassaPelosEscudeirosDoMundoEVoltaAoPrincipe() {
		Jogador jogador = new Jogador("Ana", 50, 1);
		jogador.setPrincipe(new Principe('a', 5, 7)); // de fogo: nao e dele
		Principe principe = new Principe('b', 5, 50);
		jogador.setPrincipe(principe);
		Escudeiro primeiro = new Escudeiro('b', 3, 50), segundo = new Escudeiro('b', 1, 50);
		jogador.addEscudeiro(primeiro);
		jogador.addEscudeiro(new Escudeiro('a', 3, 7));
		// The 'a' squire is never visited by the switches below.
		jogador.addEscudeiro(segundo);
		jogador.init();
		assertSame(principe, jogador.getPersonagemAtual());
		jogador.trocarPersonagem();
		// Switching goes from the prince to the last added squire of its world, then the earlier
		// one, then back.
		assertSame(segundo, jogador.getPersonagemAtual());
		jogador.trocarPersonagem();
		assertSame(primeiro, jogador.getPersonagemAtual());
		jogador.trocarPersonagem();
		assertSame(principe, jogador.getPersonagemAtual());
	}

	@Test
	void hudNaoDesceAlemDeZeroNemSobeAcimaDoMaximo() {
		Hud hud = new Hud(1, 150, 150, "Ana", imagem(), false, false);
		hud.atualizarHp(-20);
		// Values below 0 or above the 150 maximum end at the bound.
		assertEquals(0, hud.getValorHp());
		hud.atualizarHp(150);
		assertEquals(150, hud.getValorHp());
		hud.atualizarHp(151);
		assertEquals(150, hud.getValorHp());
		hud.atualizarMp(100);
		hud.atualizarMp(150);
		// MP keeps the same upper bound.
		assertEquals(150, hud.getValorMp());
	}

	@Test
	void objetoDoMapaSoEIgualAOutroDoMesmoTipoNoMesmoLugar() {
		Gold gold = new Gold('a', 7, 50);
		Principe principe = new Principe('b', 7, 50);
		// Equal only when the same class sits at the same position.
		assertTrue(gold.equals(new Gold('a', 7, 50)));
		assertFalse(gold.equals(principe));
		assertFalse(principe.equals(gold));
		assertFalse(principe.equals(null));
		// A monster on the prince's tile is still not equal to it.
		assertFalse(new Monstro('e', 7, 50, 1, Mundo.GELO, true).equals(principe));
	}
}
