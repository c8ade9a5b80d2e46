/*
 * Stand-in do framework NetGames (UFSC), que nenhum registro de pacotes serve aqui:
 * o cliente, que fala por TCP com o servidor de br.ufsc.inf.leobr.servidor.Servidor.
 * Sem chat e sem aviso de partida perdida.
 */
package br.ufsc.inf.leobr.cliente;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Proxy {

	/* Porta do servidor; outra pode ser dada com -Dnetgames.porta */
	public static final int PORTA = Integer.getInteger("netgames.porta", 7070);

	private static Proxy instancia;

	private final List<OuvidorProxy> ouvintes = new ArrayList<>();
	private final BlockingQueue<Boolean> respostasIniciar = new LinkedBlockingQueue<>();
	private Socket socket;
	private ObjectOutputStream saida;
	private String nomeJogador;
	private List<String> nomeAdversarios = new ArrayList<>();

	public static synchronized Proxy getInstance() {
		if (instancia == null) {
			instancia = new Proxy();
		}
		return instancia;
	}

	public void addOuvinte(OuvidorProxy ouvinte) {
		ouvintes.add(ouvinte);
	}

	public synchronized void conectar(String servidor, String nome) throws Exception {
		try {
			socket = new Socket(servidor, PORTA);
		} catch (IOException e) {
			throw new Exception("Não foi possível conectar ao servidor " + servidor + ": " + e.getMessage(), e);
		}
		saida = new ObjectOutputStream(socket.getOutputStream());
		ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
		nomeJogador = nome;
		enviar("CONECTAR", nome);
		Thread recebedor = new Thread(() -> receber(entrada), "NetGames-recebedor");
		recebedor.setDaemon(true);
		recebedor.start();
	}

	public synchronized void desconectar() throws Exception {
		if (socket != null) {
			socket.close();
			socket = null;
			saida = null;
		}
	}

	/* Sem outro jogador livre, avisa tratarPartidaNaoIniciada antes de retornar */
	public void iniciarPartida(Integer numJogadores) throws Exception {
		enviar("INICIAR", numJogadores);
		if (!respostasIniciar.take()) {
			for (OuvidorProxy ouvinte : ouvintes) {
				ouvinte.tratarPartidaNaoIniciada("Não foi possível iniciar a partida.");
			}
		}
	}

	/* Envia uma copia da jogada como ela esta agora */
	public void enviaJogada(Jogada jogada) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream copia = new ObjectOutputStream(bytes)) {
			copia.writeObject(jogada);
		}
		enviar("JOGADA", bytes.toByteArray());
	}

	public String getNomeJogador() {
		return nomeJogador;
	}

	public List<String> obterNomeAdversarios() {
		return nomeAdversarios;
	}

	private synchronized void enviar(Object... mensagem) throws IOException {
		if (saida == null) {
			throw new IOException("Não conectado ao servidor.");
		}
		saida.writeObject(mensagem);
		saida.reset();
		saida.flush();
	}

	/* Thread do proxy: os avisos chegam aqui, na ordem enviada */
	private void receber(ObjectInputStream entrada) {
		while (true) {
			Object[] mensagem;
			try {
				mensagem = (Object[]) entrada.readObject();
			} catch (IOException | ClassNotFoundException e) {
				return;
			}
			switch ((String) mensagem[0]) {
			case "INICIAR":
				Integer posicao = (Integer) mensagem[1];
				nomeAdversarios = List.of((String) mensagem[2]);
				if (posicao == 1) {
					respostasIniciar.add(true);
				}
				for (OuvidorProxy ouvinte : ouvintes) {
					ouvinte.iniciarNovaPartida(posicao);
				}
				break;
			case "NAO_INICIADA":
				respostasIniciar.add(false);
				break;
			case "JOGADA":
				Jogada jogada;
				try {
					jogada = (Jogada) new ObjectInputStream(new ByteArrayInputStream((byte[]) mensagem[1])).readObject();
				} catch (IOException | ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				for (OuvidorProxy ouvinte : ouvintes) {
					ouvinte.receberJogada(jogada);
				}
				break;
			}
		}
	}
}
