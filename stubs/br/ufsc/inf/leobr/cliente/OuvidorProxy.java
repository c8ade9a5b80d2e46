/*
 * Stand-in do framework NetGames (UFSC), que nenhum registro de pacotes serve aqui:
 * os avisos que o Proxy entrega ao jogo.
 */
package br.ufsc.inf.leobr.cliente;

public interface OuvidorProxy {

	void iniciarNovaPartida(Integer posicao);

	void receberJogada(Jogada jogada);

	void tratarPartidaNaoIniciada(String mensagem);

	void finalizarPartidaComErro(String mensagem);

	void receberMensagem(String mensagem);

	void tratarConexaoPerdida();
}
