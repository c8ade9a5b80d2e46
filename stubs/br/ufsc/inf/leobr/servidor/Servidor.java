/*
 * Stand-in do servidor do framework NetGames (UFSC), que nenhum registro de pacotes serve aqui:
 * numa porta TCP desta maquina, junta dois jogadores livres numa partida e repassa a cada um
 * as jogadas do outro. Sem chat e sem aviso de partida perdida.
 */
package br.ufsc.inf.leobr.servidor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import br.ufsc.inf.leobr.cliente.Proxy;

public class Servidor {

	private final List<Cliente> clientes = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		new Servidor().atender(new ServerSocket(Proxy.PORTA));
	}

	public void atender(ServerSocket serverSocket) throws IOException {
		System.out.println("Servidor NetGames na porta " + serverSocket.getLocalPort());
		while (true) {
			new Cliente(serverSocket.accept()).start();
		}
	}

	private synchronized void tratar(Cliente cliente, Object[] mensagem) throws IOException {
		switch ((String) mensagem[0]) {
		case "CONECTAR":
			cliente.nome = (String) mensagem[1];
			clientes.add(cliente);
			break;
		case "INICIAR":
			Cliente outro = null;
			for (Cliente c : clientes) {
				if (c != cliente && c.parceiro == null) {
					outro = c;
				}
			}
			if (outro == null) {
				cliente.enviar("NAO_INICIADA");
			} else {
				cliente.parceiro = outro;
				outro.parceiro = cliente;
				cliente.enviar("INICIAR", 1, outro.nome);
				outro.enviar("INICIAR", 2, cliente.nome);
			}
			break;
		case "JOGADA":
			if (cliente.parceiro != null) {
				cliente.parceiro.enviar(mensagem);
			}
			break;
		}
	}

	private synchronized void sair(Cliente cliente) {
		clientes.remove(cliente);
		if (cliente.parceiro != null) {
			cliente.parceiro.parceiro = null;
		}
	}

	private class Cliente extends Thread {

		private final Socket socket;
		private ObjectOutputStream saida;
		private String nome;
		private Cliente parceiro;

		Cliente(Socket _socket) {
			socket = _socket;
		}

		@Override
		public void run() {
			try (socket) {
				saida = new ObjectOutputStream(socket.getOutputStream());
				saida.flush();
				ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
				while (true) {
					tratar(this, (Object[]) entrada.readObject());
				}
			} catch (IOException | ClassNotFoundException e) {
				// jogador desconectou
			} finally {
				sair(this);
			}
		}

		void enviar(Object... mensagem) throws IOException {
			saida.writeObject(mensagem);
			saida.reset();
			saida.flush();
		}
	}
}
