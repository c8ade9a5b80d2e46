import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferStrategy;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

/**
 * Classe para animacao e jogos, adaptada para manipular uma interface Swing.
 * Gerencia a janela do jogo e a comunicacao da interface Swing com os
 * desenhos dos graficos do jogo.
 *
 */
public class GerenteDeTela {

    /**
     * Numero de buffers (2 para double buffering)
     */
    protected static final int NUM_BUFFERS = 2;

    /**
     * Tamanho da area de imagens
     */
    protected static final int TELA_VISIVEL_LARGURA = 896;
    protected static final int TELA_VISIVEL_ALTURA = 576;

    /**
     * Tamanho do emolduramento da area de imagens
     */
    protected static final int OFFSET_TELA_X = 6;
    protected static final int OFFSET_TELA_Y = 117;

    /**
     * Tamanho do emolduramento da janela do jogo
     */
    protected static final int OFFSET_X = 3;
    protected static final int OFFSET_Y = 18;

    /**
     * Definicao do objeto de janela
     */
    private JFrame janela;


    /**
     * Cria a janela do jogo e especifica que se deseja Double Buffering
     */
    public void inicializar() {
        //Criando a janela e configuracoes iniciais
        janela = new JFrame();
        janela.setTitle("Guerra dos Mundos");
        // The frame size includes its decorations, so 896+6 by 576+117 gives a 902x693 window.
        // JanelaBatalha builds its battle image at the same 902x693.
        janela.setSize(TELA_VISIVEL_LARGURA+OFFSET_TELA_X, TELA_VISIVEL_ALTURA+OFFSET_TELA_Y);
        janela.setResizable(false);
        // Operating system repaint requests are ignored. Everything on screen comes from the
        // frames pushed through atualizar.
        janela.setIgnoreRepaint(true);
        janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        janela.setBackground(Color.BLACK);

        // invokeAndWait blocks until the window is visible and has its buffer strategy. Callers of
        // getGraphics after this therefore find a strategy in place.
        try {
            //Executado na fila de eventos do swing
            EventQueue.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    //Por padrao a janela esta invisible, entao a tornamos visible
                    janela.setVisible(true);

                    //Cria os dois buffers, para implementar o double buffering
                    janela.createBufferStrategy(NUM_BUFFERS);
                }
            });
        } catch (InterruptedException | InvocationTargetException e) {
        }
    }

    /**
     * Retorna o objeto Graphics para desenhar na tela.
     * Devera ser pego um novo a cada frame.
     */
    public Graphics2D getGraphics() {
        // Returns null until inicializar has run.
        if (janela != null) {
            BufferStrategy strategy = janela.getBufferStrategy();
            // Each call hands out a new Graphics for the back buffer; the caller must dispose it.
            return (Graphics2D) strategy.getDrawGraphics();
        }
        return null;
    }

    public JFrame getJanela() {
        return janela;
    }

    /**
     * Atualiza a tela a cada frame. Necessario para fazer o Double Buffering.
     * Deve ser chamado apos o conteudo de todo frame
     */
    public void atualizar() {
        // Does nothing before inicializar.
        if (janela != null) {
            BufferStrategy strategy = janela.getBufferStrategy();
            //Caso se esteja manipulando um JComponent, e necessario isso para um desenho correto
            if(janela.getContentPane() instanceof JComponent) {
                ((JComponent)janela.getContentPane()).setOpaque(false);
            }
            Graphics g = strategy.getDrawGraphics();
            // Swing components are painted by hand on top of the frame's drawing, because normal
            // repaints are ignored.
            janela.getLayeredPane().paintComponents(g);
            g.dispose();
            // If the buffer contents were lost, this frame is skipped instead of showing a partial
            // image.
            if (!strategy.contentsLost()) {
                strategy.show();
            }
        }
    }

    /**
     * Retorna a largura da tela
     */
    public int getLargura() {
        if (janela != null) {
            // This is the outer window size including decorations, 902 after inicializar, not the
            // 896 drawing area.
            return janela.getWidth();
        } else {
            return 0;
        }
    }

    /**
     * Retorna a altura da tela.
     */
    public int getAltura() {
        if (janela != null) {
            return janela.getHeight();
        } else {
            return 0;
        }
    }

    /**
     * Recebe um JComponent e o adiciona no jframe da tela com layout nulo,
     * e na posicao especificada
     *
     * @param comp
     * @param x
     * @param y
     */
    public void addJComponent(JComponent comp, int x, int y) {
        // With a null layout the component keeps only the bounds it is given. Its size must
        // already be set, or it stays at 0x0 and is not seen.
        janela.getContentPane().setLayout(null);
        janela.getContentPane().add(comp);
        comp.setLocation(x, y);
        janela.validate();
    }

    /**
     * Recebe um JPanel e o define como content pane do jframe da tela,
     * na posicao especificada
     *
     * @param panel
     * @param x
     * @param y
     */
    public void addJPanel(JPanel panel, int x, int y) {
        // Replaces the whole content pane, so components added earlier are dropped.
        janela.setContentPane(panel);
        panel.setLocation(x, y);
        janela.validate();
    }

    /**
     * Cria um panel nulo e o coloca no jframe, zerando os componentes
     * exibidos.
     */
    public void flushContentPane() {
        JPanel nulo = new JPanel();
        // A transparent empty pane lets the back buffer drawing show through.
        nulo.setOpaque(false);
        nulo.setLayout(null);
        janela.setContentPane(nulo);
        janela.validate();
    }

    public void addMenuBar(JMenuBar menuBar) {
        janela.setJMenuBar(menuBar);
        janela.validate();
    }
}
