/*
 * Runs one networked client of a two-player, turn-based map game: it builds both players and the
 * map logic, drives the local frame loop and exchanges moves with the opponent as Jogada objects.
 * During the local turn gameLoop reads the arrow, Space and Enter keys, moves the current
 * character cell by cell and sends each Movimento or object removal. On the opponent's turn it
 * starts a polling thread that drains taskQueue and replays received moves. tratarReceberJogada
 * receives network input: it queues each Jogada and, on FimTurno, waits for the polling thread to
 * stop, resets the player and re-enters gameLoop. The queue is shared with the polling thread and
 * is accessed between lock and unlock.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

import java.awt.event.KeyEvent;
import java.util.LinkedList;

public class Controlador implements Jogada {

	/**
	 * Both players start with this much gold.
	 */
	private static final int GOLD_INICIAL = 50;
	
	protected AtorJogador atorJogador;
	protected AtorNetGames atorNG;
	protected Jogador jogador;
	protected Jogador adversario;
	protected Mapa mapa;
	private GerenteDeRecursos gerenteRecursosMapa;
	private GerenteDeBatalha gerenteBatalha;
	
	protected boolean isRunning;
	
	/**
	 * Target cell [x, y] for the local character; checkInput shifts it by key presses and
	 * checarMovimento compares it with the real position to decide whether a move happens.
	 */
	private int[] moverPara;
	/**
	 * Last cell the character reached that held no Entidade; clicking Sair in a battle sends the
	 * character back here.
	 */
	private int[] ultimaPosSemEntidade;
	/**
	 * Set by the polling thread when it stops; it is volatile because tratarReceberJogada reads it
	 * in a sleep loop without taking the lock.
	 */
	private volatile boolean encerrouThread;
	/**
	 * Keeps the opponent-turn polling thread alive; it is cleared when a FimTurno or FimJogo is
	 * dequeued.
	 */
	private boolean threadRunning;
	private boolean moveuPersonagem;
	private boolean movimentarPersonagem;
	private boolean deletarObj;
	private Jogada jogadaRecebida;
	/**
	 * Received Jogada objects in arrival order, appended by tratarReceberJogada and removed from
	 * the front by the polling thread.
	 */
	private LinkedList<Jogada> taskQueue;
	
	private InputManager inputManager;
	private GameAction moverEsquerda;
	private GameAction moverDireita;
	private GameAction moverCima;
	private GameAction moverBaixo;
	private GameAction trocarPersonagem;
	private GameAction acionarBatalha;
	
	private BusyFlag busyFlag;
	
    /**
     * Wires the resource and battle managers to this controller and sets isRunning to true so
     * gameLoop enters its loop; players and map are created later by criarJogadores and criarMapa.
     */
    public Controlador(AtorJogador atj, AtorNetGames atng) {
    	atorJogador = atj;
    	atorNG = atng;
    	gerenteRecursosMapa = new GerenteDeRecursos(this);
    	gerenteBatalha = new GerenteDeBatalha(this);
    	this.isRunning = true;
    	this.moveuPersonagem = false;
    	this.movimentarPersonagem = false;
    	this.threadRunning = false;
    	busyFlag = new BusyFlag();
    	encerrouThread = false;
    	deletarObj = false;
    	taskQueue = new LinkedList<>();
        NullRepaintManager.install();
    }

    /**
     * Gives the opponent the other turn order: order 1 makes the opponent 2, and any other value
     * makes it 1.
     */
    public void criarJogadores(String nomeJogador, String nomeAdversario, int ordem) {
    	jogador = new Jogador(nomeJogador, GOLD_INICIAL, ordem);
    	if (ordem == 1) {
    		adversario = new Jogador(nomeAdversario, GOLD_INICIAL, 2);
    	} else {
    		adversario = new Jogador(nomeAdversario, GOLD_INICIAL, 1);
    	}
    }
    /**
     * Inicializa o gestor de entradas, pegando suas configurações.
     */
    public void initInput() {
        // gameLoop calls this at the start of every run, so the actions and the InputManager are
        // rebuilt each time the player regains the turn.
        moverEsquerda = new GameAction("moverEsquerda", GameAction.DETECTAR_SO_PRIMEIRO_TOQUE);
        moverDireita = new GameAction("moverDireita", GameAction.DETECTAR_SO_PRIMEIRO_TOQUE);
        moverCima = new GameAction("moverCima", GameAction.DETECTAR_SO_PRIMEIRO_TOQUE);
        moverBaixo = new GameAction("moverBaixo", GameAction.DETECTAR_SO_PRIMEIRO_TOQUE);  
        trocarPersonagem = new GameAction("trocarPersonagem", GameAction.DETECTAR_SO_PRIMEIRO_TOQUE); 
        acionarBatalha = new GameAction("acionarBatalha", GameAction.DETECTAR_SO_PRIMEIRO_TOQUE);
        
        // Key bindings: the arrow keys move, Space switches character and Enter starts a battle.
        inputManager = new InputManager(atorJogador.getWindow());

        inputManager.mapToKey(moverEsquerda, KeyEvent.VK_LEFT);
        inputManager.mapToKey(moverDireita, KeyEvent.VK_RIGHT);
        inputManager.mapToKey(moverCima, KeyEvent.VK_UP);
        inputManager.mapToKey(moverBaixo, KeyEvent.VK_DOWN);
        inputManager.mapToKey(trocarPersonagem, KeyEvent.VK_SPACE);
        inputManager.mapToKey(acionarBatalha, KeyEvent.VK_ENTER);
    }
    
    public void iniciarJogo() {
    	// Each String pair holds a data file and either null or a sprite file; the map image must
    	// exist before the players are initialised and the view is centred.
    	atorJogador.criarImagemMapa(gerenteRecursosMapa.carregarImagemDoMapa("mapaTiles.txt", new String[]{"decoracao.txt", null},
    			new String[]{"vitoria.txt", null}, new String[]{"teleporte.txt", null}, new String[]{"gold.txt", null}, 
    			new String[]{"monstroObg.txt", "spriteMonstro.txt"}, new String[]{"monstroNaoObg.txt", "spriteMonstro.txt"},
    			new String[]{"principe.txt", "spritePlayer.txt"}, new String[]{"escudeiro.txt", "spritePlayer.txt"}));
    	jogador.init();
    	adversario.init();
    	
    	this.moverPara = jogador.getPosPersonagem();
    	atorJogador.iniciarImagemBarraMenu(gerenteRecursosMapa.criarImagemBarraMenu(jogador.getTipo(), jogador.obterTipoPersonagem(), 
    			jogador.getNome(), jogador.getHp(), jogador.getMp(), jogador.getLevel()));
    	
    	// gameLoop blocks the caller until the turn is handed to the opponent or the game ends.
    	gameLoop();
    }
    
    /**
     * Método contendo o loop do game.
     */
    public void gameLoop () {
        initInput();
    	
        long startTime = System.currentTimeMillis();
        long currTime = startTime;

        while (isRunning) {
            lock();
            long elapsedTime =
                    System.currentTimeMillis() - currTime;
            currTime += elapsedTime;

            gerenteRecursosMapa.updateMapa(elapsedTime);
            
            // On the opponent's turn the view follows the opponent's character and a polling
            // thread takes over; isRunning becomes false, so this loop ends after the current
            // pass.
            if (!jogador.isDaVez()) {
            	atorJogador.exibirMapa(adversario.getPosPersonagem()[0], adversario.getPosPersonagem()[1]);
            	threadRunning = true;
            	new Thread() {
            	    private long startTime;
            	    private long currTime;
            	    private long elapsedTime;
            		@Override
		            public void run(){ 
            			startTime = System.currentTimeMillis();
            	        currTime = startTime;
            			// The thread redraws every 20 ms and takes at most one Jogada per pass. It
            			// holds the lock only while dequeuing and while applying a move, so
            			// tratarReceberJogada can enqueue in between.
            			while (threadRunning) {
			                elapsedTime = System.currentTimeMillis() - currTime;
			                currTime += elapsedTime;
			                
			                gerenteRecursosMapa.updateMapa(elapsedTime);
			            	atorJogador.exibirMapa(adversario.getPosPersonagem()[0], adversario.getPosPersonagem()[1]);
			            	atorJogador.exibirBarraMenu(jogador.getPassosRestantes(), jogador.getGold());
			            	try {
			            		Thread.sleep(20);
			            	} catch (InterruptedException ex) { }
			            	Jogada jogadaRecebida = null;
			            	lock();
			            	if (!taskQueue.isEmpty()) {
			            		jogadaRecebida = taskQueue.removeFirst();
			            	}
			            	unlock(); 
			            	if (jogadaRecebida instanceof Movimento) {
			            		lock();
			            		Movimento movimento = ((Movimento) jogadaRecebida).clone();
			            		tratarJogadaMovimento(movimento);
			            		movimentarPersonagem = false;
			            		unlock();
			            	} else if (jogadaRecebida instanceof RemoverObjetoMapa) {
			            		lock();
			            		RemoverObjetoMapa removerObj = (RemoverObjetoMapa) jogadaRecebida;
			            		// This runs while jogador is off turn, so deletarObjMapa removes
			            		// the object locally without sending another RemoverObjetoMapa
			            		// back.
			            		deletarObjMapa(removerObj.getObjMapa(), removerObj.getObjMapa().getFlag());
			            		deletarObj = false;
			            		unlock();
			            	} else if (jogadaRecebida instanceof FimTurno) {
			            		// FimTurno only stops the thread; tratarReceberJogada resets the
			            		// player and restarts gameLoop.
			            		threadRunning = false;
			            	} else if (jogadaRecebida instanceof FimJogo) {
			            		lock();
			            		tratarGanharJogo(((FimJogo)jogadaRecebida).getVitoria());
			            		threadRunning = false;
			            		unlock();
			            	}
			                
            			}
            			// Signals tratarReceberJogada, which waits for this flag before it starts
            			// the next local turn.
            			lock();
            			encerrouThread = true;
            			unlock();
			        }
            	}.start();
            	isRunning = false;
            } else {
            	// The local view follows the player's character; input only shifts moverPara, and
            	// checarMovimento then applies the change.
            	atorJogador.exibirMapa(jogador.getPosPersonagem()[0], jogador.getPosPersonagem()[1]); 
            	checkInput(elapsedTime);
            	checarMovimento();
            }
            
        	atorJogador.exibirBarraMenu(jogador.getPassosRestantes(), jogador.getGold());
        	
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) { }

            unlock();
        }
    }
    
    /**
     * Called with each Jogada from the network. After FimTurno, gameLoop runs on the caller's
     * thread until the turn is handed over again.
     */
    public void tratarReceberJogada(Jogada _jogada) {
    	try {
    		lock();
			taskQueue.addLast(_jogada);
			unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
    	if (_jogada instanceof FimTurno) {
    		// Polls every 20 ms until the polling thread sets encerrouThread; because the queue is
    		// first-in first-out, every move queued before FimTurno has been applied when the wait
    		// ends.
    		while (!encerrouThread) {
    			try {
    				Thread.sleep(20);
    			} catch (InterruptedException ex) { }
    		}
    		lock();
    		jogador.reiniciar();
    		// isRunning was cleared at the handoff; it and encerrouThread are reset so the next
    		// gameLoop and the next handoff start over.
    		isRunning = true;
    		encerrouThread = false;
    		unlock();
    		gameLoop();
    	}
    }
    /**
     * Verifica os inputs do usuário no jogo e realiza as ações pedidas. 
     */
    private void checkInput(long elapsedTime) {  
        if (moverEsquerda.isPressed()) {  
        	moverPara[0] -= 1;
        }
        if (moverDireita.isPressed()) {
        	moverPara[0] += 1;
        }
        if (moverCima.isPressed()) {
        	moverPara[1] -= 1;
        }
        if (moverBaixo.isPressed()) {
        	moverPara[1] += 1;
        }

        if(acionarBatalha.isPressed()) {
    		// Enter acts only on an Entidade on the player's own cell whose world differs from the
    		// player's; passing true to executarAcao marks the Enter key.
    		ObjetoMapa inimigo = mapa.verificarColisaoObjeto(jogador.getPosPersonagem()[0], jogador.getPosPersonagem()[1]);
        	if (inimigo instanceof Entidade && ((Entidade) inimigo).getMundo() != jogador.getMundo()) {
        		((Entidade) inimigo).executarAcao(jogador, this, true);  
        	}
        }
        if(trocarPersonagem.isPressed()) {
        	jogador.trocarPersonagem();
        	
        	// Retargets to the newly selected character, so checarMovimento sees no difference and
        	// does not move it.
        	moverPara = jogador.getPosPersonagem();
        	
        	gerenteRecursosMapa.atualizarImagemHud(jogador.getTipo(), jogador.obterTipoPersonagem(), jogador.getNome(), 
        			jogador.getHp(), jogador.getMp(), jogador.getLevel());
        }
    }
    
    /**
     * Builds the battle screen from paired arrays, index 0 for the player and 1 for the opponent,
     * then loops until the opponent dies, the player dies or Sair is clicked. Each skill click is
     * one round: the player's hit, a 1.5 s pause, the opponent's counterattack if it still has HP,
     * then a 0.5 s pause before the button is enabled again.
     */
    public void iniciarBatalha(Entidade oponente, char tipoOponente, String flagOponente, String nomeOponente, 
    		int hpOponente, int mpOponente, int levelOponente, char[] tipoSkillsOp, String[] nomeSkillsOp, int[] danoSkillsOp) {
    	    	
		boolean batalhando = true;
		boolean vencedor = true;
		boolean vezJog = true;
    	
    	atorJogador.criarImagemBatalha(gerenteBatalha.carregarImagemBatalha(new char[]{jogador.getTipo(), tipoOponente}, informarImgBg(), 
    			new String[]{jogador.obterTipoPersonagem(), flagOponente}, new String[]{jogador.getNome(), nomeOponente}, 
    			new int[]{jogador.getHp(), hpOponente}, new int[]{jogador.getMp(), mpOponente}, new int[]{jogador.getLevel(), levelOponente}, 
    			new char[][]{jogador.getTipoSkills(), tipoSkillsOp}, new String[][]{jogador.getNomeSkills(), nomeSkillsOp}, 
    			new int[][]{jogador.getDanoRealSkills(), danoSkillsOp}, new String[] {"Sair"}));
    	
    	while(batalhando) {
    		atorJogador.atualizarTela("batalha");
    		if(verificarAcaoBotaoSkill(gerenteBatalha.getBotaoSkill(), oponente)) {
        		atorJogador.atualizarTela("batalha");
    			try {
					Thread.sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
    			if (oponente.getHp() > 0) {
    				// Counterattack damage is the opponent's attack minus the player's defence,
    				// never below zero: attack 12 against defence 15 gives 0.
    				int dano = Math.max(0, oponente.getAtaque() - jogador.getDefesa());
					atorJogador.executarSkill(128, 258);
					gerenteBatalha.escreverInfo("O monstro tirou " + dano + " do seu HP");
					jogador.setHp(jogador.getHp() - dano);
					
					gerenteBatalha.atualizarHud("oponente", dano);
    			}
				
        		atorJogador.atualizarTela("batalha");
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				gerenteBatalha.getBotaoSkill().setHabilitado(true);
    		}
        	if (oponente.getHp() <= 0) {
        		deletarObjMapa(oponente, flagOponente);
        		// The XP reward is 20 per opponent level, e.g. 60 for level 3, which may trigger
        		// Entidade.evoluir.
        		jogador.getPersonagemAtual().aumentarXp(20 * levelOponente);
        		batalhando = false;
        	} else if (jogador.getHp() <= 0) {
        		// The flag is read from the receiver's side: true tells the opponent it won, since
        		// tratarGanharJogo shows "ganhou" for true.
        		atorJogador.enviarJogada(new FimJogo(true));
        		atorJogador.exibirFimJogo("gameover");
        		batalhando = false;
        		isRunning = false;
        	}
        	if (gerenteBatalha.getBotaoSair().isClicked()) {
        		// Sair puts the target back on a copy of the last cell without an entity and calls
        		// perderVez; the copy keeps later changes to moverPara from altering the stored
        		// cell.
        		moverPara = ultimaPosSemEntidade.clone();
        		jogador.perderVez();
        		batalhando = false;
        	}
		}
    	atorJogador.resetarInterfaceBotoes();
    	
    	 gerenteRecursosMapa.atualizarImagemHud(jogador.getTipo(), jogador.obterTipoPersonagem(), jogador.getNome(),
    			 jogador.getHp(), jogador.getMp(), jogador.getLevel());

    }
    
    /**
     * Only the first skill is used: its real damage (skill bonus plus attack) minus the opponent's
     * defence, floored at zero, e.g. 30 against defence 10 removes 20 HP. Disabling the button
     * keeps the next battle-loop pass from repeating the hit; the method returns true only when a
     * hit happened.
     */
    public boolean verificarAcaoBotaoSkill(Botao botaoSkill, Entidade oponente) {
    	if(botaoSkill.isClicked()) {	    			
			int dano = Math.max(0, jogador.getDanoRealSkills()[0] - oponente.getDefesa());
			atorJogador.executarSkill(633, 238);
			gerenteBatalha.atualizarHud("jogador", dano);
			oponente.setHp(oponente.getHp() - dano);
			gerenteBatalha.escreverInfo("Dano no monstro = " + dano);
			
			botaoSkill.setHabilitado(false);
			return true;
    	}
		return false;
    }
    
    /**
     * Picks the battle background from the player's cell. The demon test runs first because its
     * cells also satisfy y >= 30: (30, 60) gives demon, (10, 40) gives gelo and (5, 10) gives
     * fogo.
     */
    public String informarImgBg() {
    	int[] pos = jogador.getPosPersonagem();
    	if (pos[0] >= 29 && pos[1] >= 57) {
    		return "imagens/fundo/demon.png";
    	} else if (pos[1] >= 30) {
    		return "imagens/fundo/gelo.png";
    	} else {
    		return "imagens/fundo/fogo.png";
    	}
    }
    
    /**
     * Acts only when moverPara differs from the character's cell. A target on an obstacle is
     * dropped; otherwise the object on that cell runs its action before the move, and the new cell
     * becomes ultimaPosSemEntidade unless it holds an Entidade. moverPara is then realigned, and
     * when no steps remain FimTurno is sent.
     */
    public void checarMovimento() {
    	int[] posAtual = jogador.getPosPersonagem();
		if (moverPara[0] != posAtual[0] || moverPara[1] != posAtual[1])
		{
			if (!mapa.colidiuObstaculo(moverPara[0], moverPara[1])) {
				ObjetoMapa objColidido = mapa.verificarColisaoObjeto(moverPara[0], moverPara[1]);
				tratarColisaoObjetoMapa(objColidido);
				moverPersonagem(moverPara, jogador.getPersonagemAtual());
				if (!(objColidido instanceof Entidade)) {
					ultimaPosSemEntidade = jogador.getPosPersonagem();
				}
			}
			moverPara = jogador.getPosPersonagem();
			if (jogador.getPassosRestantes() <= 0) {
				atorJogador.enviarJogada(new FimTurno());
			}
		}
    }
    
    public void moverPersonagem(int[] goTo) {
    	moverPersonagem(goTo, jogador.getPersonagemAtual());
    }
    
    /**
     * The map, the resource manager and the Movimento each get their own copy of goTo. On success,
     * the move is sent and recorded on the local player only on its turn; otherwise it is recorded
     * on the opponent. In every case moverPara ends at the character's position.
     */
    public void moverPersonagem(int[] goTo, Entidade personagem) {
		System.out.println("Flag personagem: " + personagem.getFlag() + " posX = " + personagem.getPosX() +
				" posY = " + personagem.getPosY() + " gotoX = " + goTo[0] + " gotoY = " + goTo[1]);
    	if (mapa.moverObjetoMapa(personagem, goTo.clone())) {
			gerenteRecursosMapa.atualizarPos(personagem.getFlag(), personagem.getPos(), goTo.clone());
			if (jogador.isDaVez()) {					
				atorJogador.enviarJogada(new Movimento(jogador.getPersonagemAtual(), goTo.clone(), jogador.getPassosRestantes()));
				jogador.moverPersonagem(goTo[0], goTo[1]);
			} else {
				adversario.moverPersonagem(goTo[0], goTo[1]);
			}
		} else {
			System.out.println("NAO PODE MOVER - Tem uma entidade ae!");
		}
		moverPara = personagem.getPos();
    }
    
    /**
     * Replays an opponent move: it makes the received character the opponent's current one, then
     * moves it on the map and in the resource manager without sending anything back.
     */
    public void tratarJogadaMovimento(Movimento movimento) {
    	Entidade personagem = movimento.getPersonagem(); 
    	int[] goTo = movimento.getGoto();
    	adversario.setPersonagemAtual(movimento.getPersonagem());
    	if (mapa.moverObjetoMapa(personagem, goTo.clone())) {
			gerenteRecursosMapa.atualizarPos(personagem.getFlag(), personagem.getPos(), goTo.clone());
			adversario.moverPersonagem(goTo[0], goTo[1]);
		} else {
			System.out.println("NAO PODE MOVER - Tem uma entidade ae!");
		}
    }

    public void tratarColisaoObjetoMapa(ObjetoMapa objColidido) {
    	if (objColidido != null) {
    		objColidido.executarAcao(jogador, this, false);
    		System.out.println("COLIDIU COM ALGUM OBJETO DO MAPA!!! JA EXECUTOU SUA ACAO!");
    	} else {
    		System.out.println("NAO COLIDIU COM NENHUM OBJETO DO MAPA!");
    	}
    }
    
    /**
     * Only the player on turn sends RemoverObjetoMapa, so the receiving side, which applies it off
     * turn, does not send it back.
     */
    public void deletarObjMapa(ObjetoMapa objMapa, String flag) {
    	if (jogador.isDaVez()) {
    		atorJogador.enviarJogada(new RemoverObjetoMapa(objMapa));
    	}
    	gerenteRecursosMapa.deletarRecursoObjMapa(flag, new int[]{objMapa.getPosX(), objMapa.getPosY()});
    	mapa.deletarObjMapa(objMapa);
    }
    
    /**
     * Handles a received FimJogo: it shows the win or game-over screen, then disconnects; a failed
     * disconnect is only printed.
     */
    public void tratarGanharJogo(boolean vitoria) {
    	if (vitoria) {
    		atorJogador.exibirFimJogo("ganhou");
    	} else {
    		atorJogador.exibirFimJogo("gameover");
    	}
        try {
    		atorJogador.desconectar();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Ends the local loop and tells the opponent the opposite result: FimJogo(false) when the
     * local world won, FimJogo(true) otherwise; then it disconnects.
     */
    public void ganharJogo(Mundo ganhador) {
        isRunning = false; 
        if (jogador.getMundo() == ganhador) {
        	atorJogador.enviarJogada(new FimJogo(false));
        	atorJogador.exibirFimJogo("ganhou");
        } else {
        	atorJogador.enviarJogada(new FimJogo(true));
        	atorJogador.exibirFimJogo("gameover");
        }
        try {
    		atorJogador.desconectar();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * Must run before the confLogica methods, which all read and write tiles of mapa.
     */
    public void criarMapa(int linha, int coluna) { 
    	mapa = new Mapa(this, linha, coluna);
    }
    
    public void confLogicaTilesMapa(char tipo, int linha, int coluna) {
    	mapa.inicializarTile(tipo, linha, coluna);
    }
    
    public void confLogicaDecoracao(int linha, int coluna) {
    	Tile tile = mapa.getTile(linha, coluna);
    	// Decoration cells become obstacles, which checarMovimento refuses to enter.
    	tile.setObstaculo(true);
    	mapa.setTile(tile, linha, coluna);
    }
    
    public void confLogicaVitoria(char tipo, int linha, int coluna) {
    	Tile tile = mapa.getTile(linha, coluna);
    	// Map objects take (x, y) as (coluna, linha), while tiles are addressed by (linha,
    	// coluna).
    	Vitoria vitoria = new Vitoria(tipo, coluna, linha);
    	tile.setObjetoMapa(vitoria);
    	mapa.setTile(tile, linha, coluna);
    }
    
    public void confLogicaTeleporte(char tipo, int linha, int coluna, int goToX, int goToY, int habilitado, int mundo) {
    	Tile tile = mapa.getTile(linha, coluna);
    	Mundo m = intToMundo(mundo);
    	Teleporte teleporte;
    	// Only the value 1 builds an enabled teleport; any other value builds a disabled one.
    	if (habilitado == 1) {
    		teleporte = new Teleporte(tipo, coluna, linha, goToX, goToY, true, m);
    	} else {
    		teleporte = new Teleporte(tipo, coluna, linha, goToX, goToY, false, m);
    	}
    	tile.setObjetoMapa(teleporte);
    	mapa.setTile(tile, linha, coluna);
    }
    
    public void confLogicaGold(char tipo, int linha, int coluna) {
    	Tile tile = mapa.getTile(linha, coluna);
    	Gold gold = new Gold(tipo, coluna, linha);
    	tile.setObjetoMapa(gold);
    	mapa.setTile(tile, linha, coluna);
    }
    
    public void confLogicaMonstro(char tipo, int linha, int coluna, int level, int mundo, int obrigatorio) { 
    	Tile tile = mapa.getTile(linha, coluna);
    	Mundo m = intToMundo(mundo);
    	Monstro monstro;
    	// Only the value 1 passes true as the last Monstro argument.
    	if (obrigatorio == 1) {
    		monstro = new Monstro(tipo, coluna, linha, level, m, true);
    	} else {
    		monstro = new Monstro(tipo, coluna, linha, level, m, false);
    	}
    	tile.setObjetoMapa(monstro);
    	mapa.setTile(tile, linha, coluna);
    }
    
    public void confLogicaPrincipe(char tipo, int linha, int coluna) {
    	Tile tile = mapa.getTile(linha, coluna);
    	Principe principe = new Principe(tipo, coluna, linha);
    	tile.setObjetoMapa(principe);
    	mapa.setTile(tile, linha, coluna);
    	// Both players receive the same Principe instance.
    	jogador.setPrincipe(principe);
    	adversario.setPrincipe(principe);
    }
    
    public void confLogicaEscudeiro(char tipo, int linha, int coluna) {
    	Tile tile = mapa.getTile(linha, coluna);
    	Escudeiro escudeiro = new Escudeiro(tipo, coluna, linha);
    	tile.setObjetoMapa(escudeiro);
    	mapa.setTile(tile, linha, coluna); 
    	// Each escudeiro is added to both players as the same instance.
    	jogador.addEscudeiro(escudeiro);
    	adversario.addEscudeiro(escudeiro);
    }
    
    
    /**
     * Every lock call must be matched by unlock; gameLoop holds the lock for a whole frame.
     */
    public void lock() {
    	busyFlag.getBusyFlag();
    }
  
    public void unlock() {
    	busyFlag.freeBusyFlag();
    }
    
    /**
     * 1 maps to FOGO, 2 to GELO and any other value to NULL.
     */
    public Mundo intToMundo(int m) {
    	switch (m) {
    	case 1:	return Mundo.FOGO;
    	case 2: return Mundo.GELO;
    	default: return Mundo.NULL;
    	}
    }

    public GerenteDeTela obterGerenteDeTela() {
		return atorJogador.getGerenteDeTela();
	}
}
