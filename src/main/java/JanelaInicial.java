/*
 * Builds the "Jogo" menu with three items (connect, disconnect and start match), wires each one to
 * the game actor and hands the bar to the screen manager. The enabled states follow the
 * connection: at first only "Conectar" is enabled. A successful connect enables the other two,
 * disconnect reverses that, and starting a match disables start and connect. Any exception from
 * the actor is shown in a dialog. The item states then stay as they were, because each enabling
 * call comes after the actor call.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class JanelaInicial {

	private AtorJogador jogo;
    private JMenuBar menuBarra;
    private JMenu menu;
    private JMenuItem conectar;
    private JMenuItem desconectar;
    private JMenuItem iniciar;
    /**
     * Set to true just before a match starts; clearing it through setHabilitarEstadoIniciado while
     * iniciarPartida runs leaves the menu items unchanged.
     */
    private boolean habilitarEstadoIniciado;
    private GerenteDeTela janela;

    
    // *** Construtor ***
    
    public JanelaInicial(AtorJogador ator, GerenteDeTela _janela) {
        
        this.jogo = ator;
        this.janela = _janela;
        // Runs after both fields are assigned, because the listeners call jogo and the finished
        // bar is handed to janela.
        this.criarMenu();
        
    }
    
    public void criarMenu(){

        // Cria os itens menu
        this.menuBarra = new JMenuBar();
        this.menu = new JMenu("Jogo");
        this.conectar = menu.add("Conectar");
        this.desconectar = menu.add("Desconectar");
        this.iniciar = menu.add("Iniciar Partida");
        // Disconnect and start only make sense once connected, so they begin disabled.
        this.desconectar.setEnabled(false);
        this.iniciar.setEnabled(false);
        
        //Actions do menu

        	this.conectar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try{
                    
                	// A cancelled dialog yields null, which is passed on to conectar unchanged.
                	String nomeJogador = solicitar("Insira seu nome:", null);
                    String servidor = solicitar("Insira o servidor:", "localhost");
                    
                    jogo.conectar(servidor, nomeJogador);

                    // Reached only if conectar did not throw, so a failed connection keeps
                    // "Conectar" enabled for another try.
                    conectar.setEnabled(false);
                    desconectar.setEnabled(true);
                    iniciar.setEnabled(true);

                    notificar("Conectado com sucesso!");
                }catch(Exception ex){
                    notificar(ex.getMessage());
                }
            }
        });

        this.desconectar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try{
                    jogo.desconectar();
                    desconectar.setEnabled(false);
                    iniciar.setEnabled(false);
                    conectar.setEnabled(true);
                    notificar("Desconectado com sucesso!");
                }catch(Exception ex){
                    notificar(ex.getMessage());
                }
            }
        });

        this.iniciar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try{
                	// Raised before the call so that code running inside iniciarPartida can lower
                	// it through the setter and skip the menu update below.
                	habilitarEstadoIniciado = true;
                	
            		jogo.iniciarPartida();
            		
            		//se o jogador estiver conectado vai desabilitar botao do menu iniciar
            		if(habilitarEstadoIniciado){
	                    iniciar.setEnabled(false);
	                    conectar.setEnabled(false);
	                    desconectar.setEnabled(true);
            		}
                }catch(Exception ex){
                    notificar(ex.getMessage());
                }
            }
        });
               
        menuBarra.add(this.menu);
        janela.addMenuBar(this.menuBarra);
        
    }
 
    public void notificar(String msg){
        JOptionPane.showMessageDialog(null, msg);
    }

    /**
     * Shows an input dialog pre-filled with def and returns the typed text, or null if the user
     * cancels.
     */
    public String solicitar(String msg, String def){
        return JOptionPane.showInputDialog(msg, def);
    }
    
	public void setHabilitarEstadoIniciado(boolean habilitar) {
		this.habilitarEstadoIniciado = habilitar;
	}

}
