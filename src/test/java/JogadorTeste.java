/*
 * Each player loads AtorJogador from target/classes in a fresh URLClassLoader, then is driven by
 * reflection: campo, mudar and chamar reach private members up the class hierarchy, and esperar
 * polls until a condition holds. The static list criados records every player so encerrarTodos can
 * tear them all down, and iniciarServidor starts one in-process server on the first call.
 */
import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.servidor.Servidor;

/*
 * Um jogador dos testes: o jogo inteiro num ClassLoader proprio, como noutro processo (o Proxy
 * do NetGames e um singleton), guiado pelo menu, pelos dialogos, pelas teclas e pelos botoes.
 */
class JogadorTeste {

	/**
	 * Every player built, in creation order; cleared by encerrarTodos.
	 */
	private static final ArrayList<JogadorTeste> criados = new ArrayList<>();
	/**
	 * Keeps the server port from being bound twice in the same JVM; it is never reset.
	 */
	private static boolean servidorIniciado;

	final Object ator;
	final JFrame janela;

	JogadorTeste() throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { Paths.get("target/classes").toUri().toURL() },
				ClassLoader.getPlatformClassLoader());
		ator = loader.loadClass("AtorJogador").getConstructor().newInstance();
		janela = (JFrame) chamar(ator, "getWindow");
		criados.add(this);
	}

	static synchronized void iniciarServidor() throws Exception {
		if (!servidorIniciado) {
			// Bound only to loopback with a backlog of 50, on the port the Proxy uses.
			ServerSocket socket = new ServerSocket(Proxy.PORTA, 50, InetAddress.getLoopbackAddress());
			Thread servidor = new Thread(() -> {
				try {
					new Servidor().atender(socket);
				} catch (Exception e) { }
			});
			// A daemon thread does not keep the JVM alive; exceptions from the server end it
			// silently.
			servidor.setDaemon(true);
			servidor.start();
			servidorIniciado = true;
		}
	}

	/* Dois jogadores conectados, Ana (gelo, posicao 1) e Bia (fogo), com a partida carregada */
	static JogadorTeste[] partida() throws Exception {
		iniciarServidor();
		JogadorTeste gelo = new JogadorTeste();
		JogadorTeste fogo = new JogadorTeste();
		// cor reads real screen pixels, so the second window is moved aside horizontally.
		fogo.janela.setLocation(378, 0);
		gelo.menu(0, "Ana", "localhost");
		fogo.menu(0, "Bia", "localhost");
		// Queued on the event thread so the test thread is not blocked by what the click runs.
		SwingUtilities.invokeLater(gelo.item(2)::doClick);
		esperar(() -> gelo.carregado() && fogo.carregado());
		return new JogadorTeste[] { gelo, fogo };
	}

	/* Sai de uma batalha aberta, para os lacos do jogo, desconecta e fecha as janelas */
	static void encerrarTodos() throws Exception {
		for (JogadorTeste jogador : criados) {
			Component[] botoes = jogador.janela.getContentPane().getComponents();
			if (botoes.length > 0) {
				// Any component in the content pane is taken as a battle button, and the last one
				// is clicked to leave.
				clicar((JLabel) botoes[botoes.length - 1]);
			}
			Object controlador = jogador.controlador();
			if (controlador != null) {
				mudar(controlador, "isRunning", false);
				mudar(controlador, "threadRunning", false);
			}
			chamar(jogador.ator, "desconectar");
		}
		// Gives loops and network threads a moment before the windows are disposed.
		Thread.sleep(200);
		for (JogadorTeste jogador : criados) {
			jogador.janela.dispose();
		}
		criados.clear();
	}

	JMenuItem item(int indice) {
		return janela.getJMenuBar().getMenu(0).getItem(indice);
	}

	/* Clica no item do menu, da as respostas aos dialogos que ele abre e devolve a mensagem final */
	String menu(int indice, String... respostas) throws Exception {
		// invokeLater, not invokeAndWait, because the action may open modal dialogs that block
		// until this thread answers them.
		SwingUtilities.invokeLater(item(indice)::doClick);
		for (String resposta : respostas) {
			responder(resposta);
		}
		// One more dialog, the final message, is read and dismissed with OK.
		String mensagem = responder(null);
		// An empty task flushes the event queue, so state changed by the action is visible on
		// return.
		SwingUtilities.invokeAndWait(() -> { });
		return mensagem;
	}

	private static String responder(String resposta) throws Exception {
		JOptionPane painel = esperar(() -> {
			for (Window janela : Window.getWindows()) {
				if (janela instanceof JDialog && janela.isShowing()) {
					// The first showing JDialog is taken, and its first content component is used
					// as the JOptionPane.
					return (JOptionPane) ((JDialog) janela).getContentPane().getComponent(0);
				}
			}
			return null;
		});
		// String.valueOf yields "null" for a null message instead of throwing.
		String mensagem = String.valueOf(painel.getMessage());
		SwingUtilities.invokeAndWait(() -> {
			if (resposta != null) {
				// Input is set before the value because setting the value is what closes the
				// dialog.
				painel.setInputValue(resposta);
			}
			painel.setValue(JOptionPane.OK_OPTION);
		});
		return mensagem;
	}

	/* Aperta e solta a tecla e espera o laco do jogo consumi-la */
	void tecla(int codigo) throws Exception {
		for (KeyListener ouvinte : janela.getKeyListeners()) {
			// Events go straight to the window's listeners, not through the AWT queue, so focus
			// does not matter.
			ouvinte.keyPressed(new KeyEvent(janela, KeyEvent.KEY_PRESSED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED));
			ouvinte.keyReleased(new KeyEvent(janela, KeyEvent.KEY_RELEASED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED));
		}
		// The key's GameAction from the InputManager map; its touch count falls back to 0 once
		// isPressed is called.
		Object acao = ((Map<?, ?>) campo(campo(controlador(), "inputManager"), "acoesTeclas")).get(codigo);
		esperar(() -> (Integer) campo(acao, "toques") == 0);
		Thread.sleep(100);
	}

	static void clicar(JLabel botao) {
		for (MouseListener ouvinte : botao.getMouseListeners()) {
			ouvinte.mouseClicked(new MouseEvent(botao, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		}
	}

	Object controlador() {
		return campo(ator, "controladorJogo");
	}

	boolean carregado() {
		return controlador() != null && campo(controlador(), "inputManager") != null;
	}

	Object jogador() {
		return campo(controlador(), "jogador");
	}

	Object adversario() {
		return campo(controlador(), "adversario");
	}

	int[] pos(Object jogador) {
		return (int[]) chamar(jogador, "getPosPersonagem");
	}

	/* O objeto do mapa logico na posicao, ou o evento debaixo dela */
	Object objeto(int x, int y, boolean evento) {
		// Arguments are passed to getTile in (y, x) order.
		Object tile = chamar(campo(controlador(), "mapa"), "getTile", y, x);
		return evento ? chamar(tile, "getEvento") : chamar(tile, "informarObjetoMapa");
	}

	boolean conectado() {
		// Connected means the proxy's socket field is non-null.
		return campo(campo(campo(ator, "rede"), "proxy"), "socket") != null;
	}

	/* Cor que a tela mostra no ponto (x, y) da janela */
	Color cor(int x, int y) {
		try {
			// Robot reads the real screen, so the point must be visible and uncovered.
			return new Robot().getPixelColor(janela.getX() + x, janela.getY() + y);
		} catch (AWTException e) {
			throw new IllegalStateException(e);
		}
	}

	static <T> T esperar(Supplier<T> condicao) throws Exception {
		// Polls every 20 ms for up to 20 seconds, then fails.
		long limite = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < limite) {
			T valor = condicao.get();
			// Any non-null value other than Boolean.FALSE counts as met, so a supplier may return
			// a flag or the awaited object, such as a JOptionPane.
			if (valor != null && !Boolean.FALSE.equals(valor)) {
				return valor;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("Tempo esgotado esperando a condicao");
	}

	static Object campo(Object objeto, String nome) {
		try {
			return acharCampo(objeto, nome).get(objeto);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	static void mudar(Object objeto, String nome, Object valor) {
		try {
			acharCampo(objeto, nome).set(objeto, valor);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field acharCampo(Object objeto, String nome) {
		// Walks from the runtime class up through each superclass, so inherited private fields are
		// found; the lowest declaration wins.
		for (Class<?> classe = objeto.getClass(); classe != null; classe = classe.getSuperclass()) {
			try {
				Field campo = classe.getDeclaredField(nome);
				campo.setAccessible(true);
				return campo;
			} catch (NoSuchFieldException e) { }
		}
		throw new IllegalArgumentException(nome);
	}

	static Object chamar(Object objeto, String nome, Object... argumentos) {
		for (Class<?> classe = objeto.getClass(); classe != null; classe = classe.getSuperclass()) {
			for (Method metodo : classe.getDeclaredMethods()) {
				// Matches by name and argument count only; the first match found is invoked, and
				// invoke unboxes wrapped arguments such as the Integer given to setHp.
				if (metodo.getName().equals(nome) && metodo.getParameterCount() == argumentos.length) {
					try {
						metodo.setAccessible(true);
						return metodo.invoke(objeto, argumentos);
					} catch (ReflectiveOperationException e) {
						// An exception thrown inside the called method arrives wrapped in
						// InvocationTargetException and is rethrown as IllegalStateException.
						throw new IllegalStateException(e);
					}
				}
			}
		}
		throw new IllegalArgumentException(nome);
	}
}
