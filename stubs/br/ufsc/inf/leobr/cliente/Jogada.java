/*
 * Stand-in do framework NetGames (UFSC), que nenhum registro de pacotes serve aqui:
 * marca de uma jogada, que atravessa a rede como copia serializada.
 */
package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

public interface Jogada extends Serializable {
}
