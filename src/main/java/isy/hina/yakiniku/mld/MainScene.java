/*
 * Runs one round of a grill game. The player drags meat from the tray onto fourteen plate slots
 * and snatches cooked meat, while three computer characters place and grab meat on random
 * per-frame rolls. The constructor builds every sprite through init, and a one-second timer then
 * attaches them and switches to READY; the first tap starts play. While the phase is MAIN or
 * NIKUSET, onManagedUpdate drains the stomach gauge, updates every slot and lets each computer
 * character try a take or a put; takes go through foodMove, whose callbacks change stomach, points
 * and faces. A losing condition calls setPreGameover, which after sixty-one frames leads to
 * setGameover and then sceneChange, while the point total sets a level from getLv that every
 * getToLevel method reads.
 */
package isy.hina.yakiniku.mld;

import android.view.KeyEvent;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MainScene extends KeyListenScene implements IOnSceneTouchListener{
	
	/**
	 * Resource group name passed to getsp and getanisp for this scene's images; the raw meat
	 * texture comes from the "food" group instead.
	 */
	private final String fn="main";
	/**
	 * Current round state; onManagedUpdate and onSceneTouchEvent branch on it.
	 */
	private PHASE phase;

	private Sprite sp_tray;
	private Sprite nikuone;
	private AnimatedSprite[] asCharas;
	/**
	 * Per-character busy flags indexed by CHARACTER ordinal: putting is true while a put animation
	 * is in flight, taking while a tong is out for meat; either one blocks that character from
	 * starting another action.
	 */
	private boolean[] putting;
	private boolean[] taking;
	/**
	 * Frames since the character's last finished put; a new put is only tried once it reaches 40,
	 * and each put arrival resets it to 0.
	 */
	private int[] waiting;
	/**
	 * Corner each computer character's tong starts from and where its taken meat flies to; set
	 * only for HINA, NITORI and SUIKA in init.
	 */
	private POS[] cdpos;
	/**
	 * Set when the player takes NITORI's or SUIKA's meat; a stopped character makes no further
	 * moves and shows no reaction when its taken meat arrives.
	 */
	private boolean[] stopped;
	/**
	 * True once a losing condition fired; it blocks player taps on meat, later face reactions and
	 * further setPreGameover causes, and starts gscount.
	 */
	private boolean gameset;
	/**
	 * Frames counted after gameset; setGameover runs when it exceeds 60.
	 */
	private int gscount;
	private NikuClass[] nikus;
	
	private Rectangle rect_stomach,rectback_stomach;
	/**
	 * Width in pixels of the stomach bar when the stomach is at its maximum.
	 */
	private int widthStomachGage;
	private Sprite icon_stomach;
	public GameStatusClass gsc;
	private Text text_point;
	
	private NikuClass aimncHina;	//ひなが目をつけてる対象肉
	
	private Rectangle rect_out;
	private Rectangle rect_gameover;
	private Sprite sp_gameover;
	private Sprite plate;
	private TiledTextureRegion ttr_rs;
	private Sprite sp_ready,sp_start;
	/**
	 * Frames spent in GAMEOVER; a tap is accepted after 60 and the scene changes by itself at 140.
	 */
	private int endcount;
	private TextureRegion tr_tong[];
	private Sprite[] tongs;
	private TextureRegion tr_batsu;
	private TextureRegion tr_nikuone;
	
	public TimerHandler waitTimer;
	
	public MainScene(MultiSceneActivity baseActivity) {
		super(baseActivity);
		
		// Per-character arrays are sized by the CHARACTER enum so every character, player
		// included, can be indexed by its ordinal.
		asCharas=new AnimatedSprite[CHARACTER.values().length];
		putting=new boolean[CHARACTER.values().length];
		taking=new boolean[CHARACTER.values().length];
		waiting=new int[CHARACTER.values().length];
		cdpos=new POS[CHARACTER.values().length];
		stopped=new boolean[CHARACTER.values().length];
		// 14 slots in two rows of seven, as the slot positions in init assume.
		nikus=new NikuClass[14];
		tr_tong=new TextureRegion[CHARACTER.values().length];
		tongs=new Sprite[CHARACTER.values().length];
		// After one second the prepared sprites are attached and the phase moves from WAIT to
		// READY; until then onManagedUpdate and touches do nothing, since neither handles WAIT.
		waitTimer=new TimerHandler(1f,new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				setBackground(new SpriteBackground(getsp(fn,"backtable")));
				phase=PHASE.READY;
				attachChild(asCharas[CHARACTER.HINA.ordinal()]);
				attachChild(asCharas[CHARACTER.NITORI.ordinal()]);
				attachChild(asCharas[CHARACTER.SUIKA.ordinal()]);
				
				attachChild(nikuone);
				for (int i=0;i<tongs.length;i++){
					attachChild(tongs[i]);
				}
				attachChild(plate);
				
				attachChild(icon_stomach);
				attachChild(rect_stomach);
				attachChild(rectback_stomach);
				
				attachChild(text_point);
				
				attachChild(sp_tray);
				attachChild(sp_ready);
				// The READY sign pulses between full and 0.3 alpha, 0.7 seconds each way, until
				// the first tap removes it.
				sp_ready.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						new AlphaModifier(0.7f,1f,0.3f),
						new AlphaModifier(0.7f,0.3f,1f)
						)));
				
				// Re-sorting by z index lets the attach order above stay arbitrary.
				sortChildren();
			}
		});
		
		// init registers waitTimer, so the timer must be built before this call.
		init();
	}

	@Override
	public void init() {
		ma.ADmob_stop();
		
		// Starts in WAIT so the game loop and touch handling stay idle until waitTimer fires.
		phase=PHASE.WAIT;
		
		mycam=ma.camera;
		mycam.setBounds(0, 0, ma.CAMERA_WIDTH, ma.CAMERA_HEIGHT);
		mycam.setBoundsEnabled(false);
		// Clearing the HUD before installing a new one drops whatever HUD the camera carried from
		// the previous scene.
		mycam.setHUD(null);

		myhud=new HUD();
		mycam.setHUD(myhud);
		
		// A fresh GameStatusClass holds this round's stomach and point values, which
		// onManagedUpdate, foodMove and setPoint read and change.
		gsc=new GameStatusClass();
		
		// Each face is a three-tile sprite whose tiles 0, 1 and 2 serve as reactions; HINA sits
		// top-right, NITORI top-left and SUIKA bottom-right, the spots setDefposFace restores.
		asCharas[CHARACTER.HINA.ordinal()]=getanisp(fn,"icon_hinaset",3,1);
		asCharas[CHARACTER.HINA.ordinal()].setPosition(ma.CAMERA_WIDTH-asCharas[CHARACTER.HINA.ordinal()].getWidth(),0);
		asCharas[CHARACTER.HINA.ordinal()].setZIndex(ZTAGS.FACE.ordinal());
		
		asCharas[CHARACTER.NITORI.ordinal()]=getanisp(fn,"icon_nitoriset",3,1);
		asCharas[CHARACTER.NITORI.ordinal()].setPosition(0,0);
		asCharas[CHARACTER.NITORI.ordinal()].setZIndex(ZTAGS.FACE.ordinal());

		asCharas[CHARACTER.SUIKA.ordinal()]=getanisp(fn,"icon_suikaset",3,1);
		asCharas[CHARACTER.SUIKA.ordinal()].setPosition(ma.CAMERA_WIDTH-asCharas[CHARACTER.SUIKA.ordinal()].getWidth(),ma.CAMERA_HEIGHT-asCharas[CHARACTER.SUIKA.ordinal()].getHeight());
		asCharas[CHARACTER.SUIKA.ordinal()].setZIndex(ZTAGS.FACE.ordinal());
		
		aimncHina=null;
		
		sp_tray=getsp(fn,"tray");
		// The tray's bottom edge sits at y = 410; touching it starts a drag in onSceneTouchEvent.
		sp_tray.setPosition(0, 410-sp_tray.getHeight());
		sp_tray.setZIndex(ZTAGS.TRAY.ordinal());
		
		// Only the texture region is kept: nikuone reuses it as the player's drag image and each
		// computer put creates a new sprite from it.
		tr_nikuone=(TextureRegion)getsp("food","nikuone").getTextureRegion();
		nikuone=getsp(tr_nikuone);
		nikuone.setVisible(false);
		nikuone.setAlpha(0.7f);
		nikuone.setZIndex(ZTAGS.NIKUONE.ordinal());
		
		tr_batsu=(TextureRegion)getsp(fn,"batsu").getTextureRegion(); 
		
		tr_tong[CHARACTER.PLAYER.ordinal()]=(TextureRegion)getsp(fn,"tong").getTextureRegion();
		tr_tong[CHARACTER.HINA.ordinal()]=(TextureRegion)getsp(fn,"hina_tong").getTextureRegion();
		tr_tong[CHARACTER.NITORI.ordinal()]=(TextureRegion)getsp(fn,"nitori_tong").getTextureRegion();
		tr_tong[CHARACTER.SUIKA.ordinal()]=(TextureRegion)getsp(fn,"suika_tong").getTextureRegion();
		
		tongs[CHARACTER.PLAYER.ordinal()]=getsp(tr_tong[CHARACTER.PLAYER.ordinal()]);
		tongs[CHARACTER.PLAYER.ordinal()].setVisible(false);
		tongs[CHARACTER.PLAYER.ordinal()].setZIndex(ZTAGS.TONG.ordinal());
		
		// Indices from 1 use the tong images filled in above; every tong starts hidden and is
		// shown only while moving.
		for (int i=1;i<tongs.length;i++){
			tongs[i]=getsp(tr_tong[i]);
			tongs[i].setVisible(false);
			tongs[i].setZIndex(ZTAGS.TONG.ordinal());
		}
		
		plate=getsp(fn,"plate");
		// The plate is centred on the point (400, 240).
		plate.setPosition(400-(plate.getWidth()/2),240-(plate.getHeight()/2));
		plate.setZIndex(ZTAGS.PLATE.ordinal());

		for (int i=0;i<nikus.length;i++){
			// Slots form two rows of seven, 83 px apart across and 140 px apart down, starting 40
			// px inside the plate; slot 9 is column 2, row 1, at plate x + 206, plate y + 180.
			nikus[i]=new NikuClass(this,new POS(plate.getX()+40+(i%7*83),plate.getY()+40+(i/7*140)));
		}
		
		widthStomachGage=260;
		icon_stomach=getsp(fn,"icon_stomach");
		icon_stomach.setPosition(10, 420);
		icon_stomach.setZIndex(ZTAGS.GAGES.ordinal());
		
		rect_stomach=new Rectangle(60, 440,widthStomachGage,30,ma.getVertexBufferObjectManager());		//ゲージの中身
		// The bar sits 10 px right of the icon and is centred on the icon's vertical middle.
		rect_stomach.setPosition(icon_stomach.getX()+icon_stomach.getWidth()+10,(icon_stomach.getY()+icon_stomach.getHeight()/2)-(rect_stomach.getHeight()/2));
		rect_stomach.setColor(0,1,1);
		rect_stomach.setZIndex(ZTAGS.GAGES.ordinal());
		// The black frame starts 2 px left of and above the bar and is 4 px wider and 5 px taller,
		// leaving a 2 px border on three sides and 3 px below.
		rectback_stomach=new Rectangle(rect_stomach.getX()-2,rect_stomach.getY()-2,widthStomachGage+4,35,ma.getVertexBufferObjectManager());		//ゲージの外枠
		rectback_stomach.setColor(0,0,0);
		rectback_stomach.setZIndex(ZTAGS.GAGEMINUS.ordinal());
		
		text_point=getTEXT_L(gd.font_s,10);
		text_point.setText("0枚奪取");
		// Right-aligned to x = 300 by subtracting the text width; setPoint repeats this after each
		// change.
		text_point.setPosition(300-text_point.getWidth(),390);
		text_point.setZIndex(ZTAGS.POINT.ordinal());

		for (int i=0;i<CHARACTER.values().length;i++){
			putting[i]=false;
			taking[i]=false;
			waiting[i]=0;
			stopped[i]=false;
		}
		gameset=false;
		gscount=0;
		
		// Sprites are placed by their top-left corner, so HINA's and SUIKA's tongs start just past
		// the right edge and slide in.
		cdpos[CHARACTER.HINA.ordinal()]=new POS(ma.CAMERA_WIDTH,0);
		cdpos[CHARACTER.NITORI.ordinal()]=new POS(0,0);
		cdpos[CHARACTER.SUIKA.ordinal()]=new POS(ma.CAMERA_WIDTH,ma.CAMERA_HEIGHT);

		// Full-screen red overlay flashed by setPreGameover; starts transparent.
		rect_out=new Rectangle(0,0,ma.CAMERA_WIDTH,ma.CAMERA_HEIGHT,ma.getVertexBufferObjectManager());
		rect_out.setColor(1,0,0);
		rect_out.setAlpha(0);
		rect_out.setZIndex(ZTAGS.RECTG.ordinal());

		// Full-screen black overlay that setGameover fades in.
		rect_gameover=new Rectangle(0,0,ma.CAMERA_WIDTH,ma.CAMERA_HEIGHT,ma.getVertexBufferObjectManager());
		rect_gameover.setColor(0,0,0);
		rect_gameover.setAlpha(0);
		rect_gameover.setZIndex(ZTAGS.RECTG.ordinal());
		
		sp_gameover=getsp(fn,"sp_gameover");
		// Starts just above the top edge so setGameover can drop it to the centre.
		sp_gameover.setPosition(400-(sp_gameover.getWidth()/2),-sp_gameover.getHeight());
		sp_gameover.setZIndex(ZTAGS.MASSAGES.ordinal());
		
		// Two-tile region: tile 0 is the READY sign and tile 1 the START sign.
		ttr_rs=(TiledTextureRegion)getanisp(fn,"ttr_rs",1,2).getTiledTextureRegion();

		sp_ready=getsp((TextureRegion)ttr_rs.getTextureRegion(0));
		sp_ready.setPosition(400-(sp_ready.getWidth()/2),240-(sp_ready.getHeight()/2));
		sp_ready.setZIndex(ZTAGS.MASSAGES.ordinal());
		sp_start=getsp((TextureRegion)ttr_rs.getTextureRegion(1));
		sp_start.setPosition(400-(sp_start.getWidth()/2),240-(sp_start.getHeight()/2));
		sp_start.setZIndex(ZTAGS.MASSAGES.ordinal());
		// START stays transparent until the first tap fades it in.
		sp_start.setAlpha(0);
		
		sortChildren();	
		setOnSceneTouchListener(this);

		// The timer is registered last, after every sprite it attaches has been created.
		registerUpdateHandler(waitTimer);
		
		//前回どこにいたか、を保存
		pd.lastscene=0;
		SPUtil.getInstance(ma).save_base(pd);
	}


	@Override
	public void end() {
		stopMusic();
	}

	@Override
	public void prepareSoundAndMusic() {
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// Only a back-key press is handled, stopping music and calling the activity's GameFinish;
		// false is returned in every case, so the event is reported as not consumed.
		if (e.getAction()==KeyEvent.ACTION_DOWN){
			switch(e.getKeyCode()){
			case KeyEvent.KEYCODE_BACK:
				stopMusic();
				getBaseActivity().GameFinish();
				break;
			}
		}
		return false;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		// super runs first so registered modifiers and handlers, waitTimer included, advance
		// before the round logic.
		super.onManagedUpdate(pSecondsElapsed);
		// The round logic runs in MAIN and in NIKUSET, so the player's drag does not pause the
		// computer characters.
		if (phase!=PHASE.GAMEOVER && phase!=PHASE.MOVE && phase!=PHASE.READY && phase!=PHASE.WAIT){		//ゲームオーバー・遷移・準備中は動作をとめる。
			
			//満腹度が減る
			gsc.stomach-=getToLevelStomach();
			// The drain above is per frame, so at level 0 a hundred frames cost 7.5 stomach; the
			// bar is resized right away to match.
			updateStomachGage();
			
			// setPreGameover ignores repeats, so this check may stay true on later frames without
			// further effect.
			if (gsc.stomach<=0){
				setPreGameover(0);
			}
			
			for (NikuClass nc:nikus){		//順番に肉を調べる
				// Each slot is updated with the level's heat value every frame.
				nc.Update(getToLevelHeat());
			}
			
			// Index 0 is skipped; every index from 1 needs a cdpos entry, which init provides for
			// HINA, NITORI and SUIKA.
			for (int i=1;i<CHARACTER.values().length;i++){ 
				float x=cdpos[i].x;
				float y=cdpos[i].y;
				// waiting grows every frame, even while the character is busy, so after a long
				// take the put threshold may already be met.
				waiting[i]++;
				if (!putting[i] && !taking[i] && !stopped[i] && isCooked(CHARACTER.values()[i])){		//食べれる肉が無いと動けない＋動いてると動けない
					// A take starts on a 1-in-N roll per frame with N from getToLevelCookedCheck;
					// for HINA at level 0, N is 60.
					if (ra.nextInt(getToLevelCookedCheck(CHARACTER.values()[i]))==0){
						LOGd("take");
						taking[i]=true;
						final int si=i;
						// The target is fixed here, but the tong needs getToLevelTongSpeed seconds
						// to arrive, so the meat may be gone or its tile changed by then.
						final int ai=getCookedNiku(CHARACTER.values()[i]);		//食ってる肉 Array Index
						
						if (si==CHARACTER.HINA.ordinal()){aimncHina=nikus[ai];}		//ひな以外は常にnullだが
						
						tongs[i].setVisible(true);
						tongs[i].setPosition(x,y);
						sortChildren();
						// The tong flies from the character's corner to the slot and back, each
						// leg lasting getToLevelTongSpeed seconds, so at level 0 the round trip
						// takes 3.2 seconds.
						tongs[i].registerEntityModifier(
							new SequenceEntityModifier(
								new MoveModifier(getToLevelTongSpeed(),x,nikus[ai].defpos.x,y,nikus[ai].defpos.y,
										new IEntityModifierListener(){
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										// The slot is checked again on arrival because the player
										// may have taken the meat during the flight; on success
										// foodMove sends it to the taker, otherwise the tong
										// returns empty-handed.
										if (!nikus[ai].isEmpty() && (nikus[ai].sp_niku.getCurrentTileIndex()==4 || nikus[ai].sp_niku.getCurrentTileIndex()==5)){			//ほんとに焼けていれば
											gd.playse(SOUNDSENUM.GET);
											nikus[ai].onPosition=false;
											nikus[ai].sp_niku.setZIndex(ZTAGS.MOVEFOOD.ordinal());
											sortChildren();
											LOGd("niku get");
											foodMove(nikus[ai],CHARACTER.values()[si]);
										}else{
											LOGd("niku fail");
											if (si==CHARACTER.HINA.ordinal()){aimncHina=null;}				//肉とれなかったのでnullに。
										}
									}	
								}
								),
								new MoveModifier(getToLevelTongSpeed(),nikus[ai].defpos.x,x,nikus[ai].defpos.y,y,
										new IEntityModifierListener(){
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										// Only the return leg clears taking here, so a character
										// cannot start another take or put while its tong is still
										// out.
										tongs[si].setVisible(false);
										taking[si]=false;
									}	
								}
								)
							)		
						);
					}
				}
				// A put needs the character idle, at least 40 frames since its last put, a free
				// slot and a 1-in-N roll from getToLevelSetNiku; for NITORI at level 0 that is 1
				// in 140 per frame.
				if (!putting[i] && !taking[i] && !stopped[i] && waiting[i]>=40){
					if (isEmptyTeppan()){
						if (ra.nextInt(getToLevelSetNiku(CHARACTER.values()[i]))==0){
							LOGd("put");
							putting[i]=true;
							final int si=i;
							// After the round is decided the face no longer bumps, but the put
							// itself still runs.
							if (!gameset && !(phase==PHASE.GAMEOVER)){
								setDefposFace(i);
								asCharas[i].setCurrentTileIndex(0);
								asCharas[i].clearEntityModifiers();
								asCharas[i].registerEntityModifier(
										new SequenceEntityModifier(
												new ScaleModifier(0.1f,1f,1.2f),
												new ScaleModifier(0.1f,1.2f,1f)
												)		
									);
							}
							// isEmptyTeppan just confirmed a free slot, but another character or
							// the player can fill it before this meat lands.
							final int ai=getEmptyArea();	//肉置く Array Index
							
							// A fresh translucent meat sprite and the tong travel the same path in
							// the same time, so the meat appears carried.
							Sprite sp=getsp(tr_nikuone);
							sp.setAlpha(0.7f);
							sp.setZIndex(ZTAGS.NIKUONE.ordinal());
							sp.setPosition(x,y);
							attachChild(sp);							
							
							tongs[i].setVisible(true);
							tongs[i].setPosition(sp);
							tongs[i].registerEntityModifier(
									new MoveModifier(getToLevelTongSpeed(),x,nikus[ai].defpos.x,y,nikus[ai].defpos.y)
								);
							sortChildren();
							sp.registerEntityModifier(
									new MoveModifier(getToLevelTongSpeed(),x,nikus[ai].defpos.x,y,nikus[ai].defpos.y,
											new IEntityModifierListener(){
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											// On landing the carried sprite is queued on delsp and
											// the put cycle ends with waiting reset; the slot gets
											// a real piece owned by this character, or shows a
											// cross in the character's colour if it was filled
											// meanwhile.
											delsp.add(pItem);
											putting[si]=false;
											waiting[si]=0;
											tongs[si].setVisible(false);
											if (nikus[ai].isEmpty()){
												nikus[ai].setNiku(CHARACTER.values()[si]);
											}else{
												setBatsuMark((RectangularShape)pItem,CHARACTER.values()[si]);
											}
										}	
									}
									)	
							);
						}
					}
				}
			}
			// gscount only advances in MAIN or NIKUSET and setGameover switches to GAMEOVER, so
			// setGameover runs once, on the 61st frame after gameset.
			if (gameset){
				gscount++;
				if (gscount>60){
					setGameover();
				}
			}
		}else{
			// sceneChange sets MOVE, which leaves both branches, so the automatic change happens
			// once.
			if (phase==PHASE.GAMEOVER){
				endcount++;
				if (endcount>=140){
					sceneChange();
				}
			}
		}
		// Runs in every phase, so sprites queued on delsp by modifier callbacks are handled each
		// frame.
		batchDelsp();
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pte) {
		float x=pte.getX();
		float y=pte.getY();
		// pos is updated before the Col.hitcheck calls below, which are passed this scene.
		pos=new POS(x,y);
		if (pte.getAction()==TouchEvent.ACTION_DOWN){
			// The first tap in READY starts play: READY is queued on delsp and START zooms from
			// double size while fading in over 0.2 seconds, holds 0.4, fades out over 0.2 and is
			// then queued too.
			if (phase==PHASE.READY){
				gd.playse(SOUNDSENUM.START);
				delsp.add(sp_ready);
				phase=PHASE.MAIN;
				attachChild(sp_start);
				sp_start.registerEntityModifier(
					new SequenceEntityModifier(
							new ParallelEntityModifier(
									new AlphaModifier(0.2f,0f,1f),
									new ScaleModifier(0.2f,2f,1f)
									),
							new DelayModifier(0.4f),
							new AlphaModifier(0.2f,1f,0f,new IEntityModifierListener(){
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									delsp.add(sp_start);
								}	
							})
					));
			}else if (phase==PHASE.MAIN){		//ready中はタッチ動作をさせない
				if (!gameset){		//すでに上がってればさせない。
					// A tap on the tray starts a drag: NIKUSET shows the meat with its top-left at
					// the finger and the player's tong centred on the finger.
					if (Col.hitcheck(this,sp_tray)){
						phase=PHASE.NIKUSET;
						
						nikuone.setPosition(x,y);
						nikuone.setVisible(true);
						tongs[CHARACTER.PLAYER.ordinal()].setPosition(x-(tongs[CHARACTER.PLAYER.ordinal()].getWidth()/2),y-(tongs[CHARACTER.PLAYER.ordinal()].getHeight()/2));
						tongs[CHARACTER.PLAYER.ordinal()].setVisible(true);
					}else{
						// Otherwise the first slot under the finger whose meat passes canNikuTake
						// goes to the player, one piece per tap.
						for (NikuClass nc:nikus){
							if (Col.hitcheck(this,nc.crect) && nc.canNikuTake()){
								foodMove(nc,CHARACTER.PLAYER);
								break;
							}
						}
					}
				}
			}else if (phase==PHASE.GAMEOVER){
				// A tap skips ahead once 60 frames have passed instead of waiting for the
				// automatic change at 140.
				if (endcount>=60){
					sceneChange();
				}
			}
		}else if (pte.getAction()==TouchEvent.ACTION_MOVE){
			// While dragging, meat and tong follow the finger with the same offsets used at the
			// start.
			if (phase==PHASE.NIKUSET){
				nikuone.setPosition(x,y);
				tongs[CHARACTER.PLAYER.ordinal()].setPosition(x-(tongs[CHARACTER.PLAYER.ordinal()].getWidth()/2),y-(tongs[CHARACTER.PLAYER.ordinal()].getHeight()/2));
			}
		}else if (pte.getAction()==TouchEvent.ACTION_UP || pte.getAction()==TouchEvent.ACTION_CANCEL){
			// Lifting or cancelling ends the drag and returns to MAIN before the drop is judged.
			if (phase==PHASE.NIKUSET){
				phase=PHASE.MAIN;
				nikuone.setVisible(false);
				tongs[CHARACTER.PLAYER.ordinal()].setVisible(false);
				int i=0;
				// The drop point is the centre of the drag image, tested against each slot's crect
				// with a margin of 20; the first slot hit decides the outcome and ends the loop.
				for (NikuClass nc:nikus){
					if (Col.hitcheck_pos(new POS(nikuone.getX()+(nikuone.getWidth()/2),nikuone.getY()+(nikuone.getHeight()/2)),nc.crect,20)){		//肉に当たったら置く
						if (nc.isEmpty()){
							nc.setNiku(CHARACTER.PLAYER);
						}else{
							setBatsuMark(nikuone,CHARACTER.PLAYER);
						}
						break;
					}
					// i counts slots checked without a hit; reaching nikus.length means the drop
					// missed every slot and earns a red cross.
					i++;
					if (i==nikus.length){
						//すべてに当たらなかった時
						setBatsuMark(nikuone,CHARACTER.PLAYER);
					}
				}
			}
			lastbt=null;
		}
		return false;
	}
	
	/**
	 * Sends a piece from its slot to whoever took it and applies the result when it arrives; it is
	 * called by the player's tap and by a computer tong's successful arrival. The slot is released
	 * and the meat raised above the plate first.
	 */
	public void foodMove(NikuClass nc,CHARACTER taker){
		nc.onPosition=false;
		nc.sp_niku.setZIndex(ZTAGS.MOVEFOOD.ordinal());
		sortChildren();
		if (taker==CHARACTER.PLAYER){
			// HINA's face switches to tile 2 and zooms from 2.5 to 1.5 scale, then after 0.6
			// seconds returns to scale 1 at its corner; for a 100 px wide face x is CAMERA_WIDTH -
			// 125, so scaling 1.5 about the centre spans CAMERA_WIDTH - 150 to CAMERA_WIDTH, flush
			// with the corner.
			if (nc.isParent(CHARACTER.HINA)){
				gd.playse(SOUNDSENUM.HINA);
				final float scl=0.5f;
				asCharas[CHARACTER.HINA.ordinal()].clearEntityModifiers();
				asCharas[CHARACTER.HINA.ordinal()].setPosition(ma.CAMERA_WIDTH-asCharas[CHARACTER.HINA.ordinal()].getWidth()*((scl/2)+1),asCharas[CHARACTER.HINA.ordinal()].getHeight()*(scl/2));
				asCharas[CHARACTER.HINA.ordinal()].setCurrentTileIndex(2);
				asCharas[CHARACTER.HINA.ordinal()].registerEntityModifier(
					new SequenceEntityModifier(
						new ScaleModifier(0.1f,2f+scl,1f+scl),
						new DelayModifier(0.6f,new IEntityModifierListener(){
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								pItem.setScale(1f);
								setDefposFace(CHARACTER.HINA.ordinal());
							}	
						})
					)
				);
				// If HINA's tong is flying to this same piece, its sequence is replaced by a
				// direct return to her corner, so the arrival check in onManagedUpdate does not
				// run and taking and aimncHina are cleared here instead.
				if (taking[CHARACTER.HINA.ordinal()] && nc==aimncHina){
					tongs[CHARACTER.HINA.ordinal()].clearEntityModifiers();
					tongs[CHARACTER.HINA.ordinal()].registerEntityModifier(
							new MoveModifier(getToLevelTongSpeed(),tongs[CHARACTER.HINA.ordinal()].getX(),cdpos[CHARACTER.HINA.ordinal()].x,tongs[CHARACTER.HINA.ordinal()].getY(),cdpos[CHARACTER.HINA.ordinal()].y,
									new IEntityModifierListener(){
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									tongs[CHARACTER.HINA.ordinal()].setVisible(false);
									taking[CHARACTER.HINA.ordinal()]=false;
									aimncHina=null;
								}	
							}
							)		
						);
				}
			}else if (nc.isParent(CHARACTER.NITORI)){
				final float scl=0.5f;
				asCharas[CHARACTER.NITORI.ordinal()].clearEntityModifiers();
				asCharas[CHARACTER.NITORI.ordinal()].setPosition(asCharas[CHARACTER.NITORI.ordinal()].getWidth()*(scl/2),asCharas[CHARACTER.NITORI.ordinal()].getHeight()*(scl/2));
				asCharas[CHARACTER.NITORI.ordinal()].setCurrentTileIndex(2);
				asCharas[CHARACTER.NITORI.ordinal()].registerEntityModifier(
					new ScaleModifier(0.1f,2f+scl,1f+scl)
				);
				stopped[CHARACTER.NITORI.ordinal()]=true;
				setPreGameover(2);
			}else if (nc.isParent(CHARACTER.SUIKA)){
				final float scl=0.5f;
				asCharas[CHARACTER.SUIKA.ordinal()].clearEntityModifiers();
				asCharas[CHARACTER.SUIKA.ordinal()].setPosition(ma.CAMERA_WIDTH-asCharas[CHARACTER.SUIKA.ordinal()].getWidth()*((scl/2)+1),ma.CAMERA_HEIGHT-asCharas[CHARACTER.SUIKA.ordinal()].getHeight()*((scl/2)+1));
				asCharas[CHARACTER.SUIKA.ordinal()].setCurrentTileIndex(2);
				asCharas[CHARACTER.SUIKA.ordinal()].registerEntityModifier(
					new ScaleModifier(0.1f,2f+scl,1f+scl)
				);
				stopped[CHARACTER.SUIKA.ordinal()]=true;
				setPreGameover(3);
			}else{
				// Meat owned by anyone else, the player included, just plays the pickup sound.
				gd.playse(SOUNDSENUM.GET);
			}
			
			// The meat slides to the bottom-left corner over 0.5 seconds; stomach and points
			// change only on arrival and only while the round is still undecided.
			nc.sp_niku.registerEntityModifier(
				new MoveModifier(0.5f,nc.sp_niku.getX(),0,nc.sp_niku.getY(),ma.CAMERA_HEIGHT,
					new IEntityModifierListener(){
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							if (!gameset && !(phase==PHASE.GAMEOVER)){
								if (nc.isParent(taker)){		//自分で上げた分は自分が食う．状況によって食った時の効果が変わる．
									// Tile index sets the effect: tiles 0, 1 and 2 cost 20, 15 and
									// 10, tile 3 adds 5, tile 4 adds 15 and any other tile adds 8.
									if (nc.sp_niku.getCurrentTileIndex()==0){
										gsc.stomach-=20f;
									}else if (nc.sp_niku.getCurrentTileIndex()==1){
										gsc.stomach-=15f;
									}else if (nc.sp_niku.getCurrentTileIndex()==2){
										gsc.stomach-=10f;
									}else if (nc.sp_niku.getCurrentTileIndex()==3){
										gsc.stomach+=5f;
									}else if (nc.sp_niku.getCurrentTileIndex()==4){
										gsc.stomach+=15f;
									}else{
										gsc.stomach+=8f;
									}
									gd.playse(SOUNDSENUM.EAT);	
								}else if (nc.isParent(CHARACTER.HINA)){ 		//ひなの肉は焼けていれば奪取ポイントになる
									// Same stomach table as for the player's own meat; tiles above
									// 3 also add a point, and only tile 4 plays the eating sound.
									if (nc.sp_niku.getCurrentTileIndex()==0){
										gsc.stomach-=20f;
									}else if (nc.sp_niku.getCurrentTileIndex()==1){
										gsc.stomach-=15f;
									}else if (nc.sp_niku.getCurrentTileIndex()==2){
										gsc.stomach-=10f;
									}else if (nc.sp_niku.getCurrentTileIndex()==3){
										gsc.stomach+=5f;
									}else if (nc.sp_niku.getCurrentTileIndex()==4){
										gsc.stomach+=15f;
										setPoint();
										gd.playse(SOUNDSENUM.EAT);	
									}else{
										gsc.stomach+=8f;
										setPoint();
									}
								}else if (nc.isParent(CHARACTER.NITORI)){
									
								}else if (nc.isParent(CHARACTER.SUIKA)){
									
								}
							}
							// The slot is marked for disposal whether or not the effects applied.
							nc.dispose=true;
						}	
					}		
				)		
			);
		}else{
			// A computer taker's meat flies from the slot's home position to the taker's corner in
			// the level's tong time.
			nc.sp_niku.registerEntityModifier(		//プレイヤー以外が取得した場合
				new MoveModifier(getToLevelTongSpeed(),nc.defpos.x,cdpos[taker.ordinal()].x,nc.defpos.y,cdpos[taker.ordinal()].y,
						new IEntityModifierListener(){
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						// Disposal is marked first so the slot is released even when the taker is
						// stopped and skips its reaction.
						nc.dispose=true;
						if (!stopped[taker.ordinal()]){
							gd.playse(SOUNDSENUM.EAT);
							// HINA only targets her own cooked meat, so her completed takes end
							// the round with cause 1 after her face zooms with tile 1.
							if (taker==CHARACTER.HINA){
								final float scl=0.5f;
								asCharas[CHARACTER.HINA.ordinal()].clearEntityModifiers();
								asCharas[CHARACTER.HINA.ordinal()].setPosition(ma.CAMERA_WIDTH-asCharas[CHARACTER.HINA.ordinal()].getWidth()*((scl/2)+1),asCharas[CHARACTER.HINA.ordinal()].getHeight()*(scl/2));
								asCharas[CHARACTER.HINA.ordinal()].setCurrentTileIndex(1);
								asCharas[CHARACTER.HINA.ordinal()].registerEntityModifier(
									new ScaleModifier(0.1f,2f+scl,1f+scl)
								);
								setPreGameover(1);
							}else{
								// Other takers show tile 1 with a short bump, unless the round is
								// already decided.
								if (!gameset && !(phase==PHASE.GAMEOVER)){
									setDefposFace(taker.ordinal());
									asCharas[taker.ordinal()].setCurrentTileIndex(1);
									asCharas[taker.ordinal()].registerEntityModifier(
										new SequenceEntityModifier(
											new ScaleModifier(0.1f,1f,1.2f),
											new ScaleModifier(0.1f,1.2f,1f)
											)		
										);
								}
							}
							if	(taker==CHARACTER.SUIKA && nc.isParent(CHARACTER.NITORI)){		//スイカがニトリの肉を食べた場合
								// NITORI reacts with tile 0 and a bump to losing her piece.
								if (!gameset && !(phase==PHASE.GAMEOVER)){
									final int c=CHARACTER.NITORI.ordinal();
									setDefposFace(c);
									asCharas[c].setCurrentTileIndex(0);
									asCharas[c].clearEntityModifiers();
									asCharas[c].registerEntityModifier(
										new SequenceEntityModifier(
											new ScaleModifier(0.1f,1f,1.2f),
											new ScaleModifier(0.1f,1.2f,1f)
											)		
									);
								}
							}
						}
					}	
				}
				)		
			);	
		}
	}

	
	/**
	 * gsc.gagesetup runs first, then the bar width is the stomach's share of MAXstomach times 260
	 * px; at half the maximum the bar is 130 px wide.
	 */
	public void updateStomachGage(){
		gsc.gagesetup();
		rect_stomach.setWidth(widthStomachGage*(gsc.stomach/gsc.MAXstomach));
	}

	/**
	 * True as soon as one slot is empty.
	 */
	public boolean isEmptyTeppan(){
		boolean result=false;
		for (NikuClass nc:nikus){
			if (nc.isEmpty()){
				result=true;
				break;
			}
		}
		return result;
	}
	
	public int getEmptyArea(){		//空いている肉ポジションを返す
		int[] candidates=new int[nikus.length];	//空の肉ポジションだけ、そのindexが入った配列
		int nikuIndex=-1;
		// Each entry keeps its own slot index when that slot is free and -1 otherwise.
		for (int i=0;i<candidates.length;i++){
			if (nikus[i].isEmpty()){
				candidates[i]=i;
			}else{
				candidates[i]=-1;
			}
		}
		
		//shuffle！！
		for (int i=0;i<500;i++){
			// 500 swaps of random pairs scramble the array, so the first entry that is not -1 is a
			// random free slot.
			int posA=ra.nextInt(candidates.length);
			int posB=ra.nextInt(candidates.length);
			int tmp=candidates[posA];
			candidates[posA]=candidates[posB];
			candidates[posB]=tmp;
		}
		
		for (int i=0;i<candidates.length;i++){
			if (candidates[i]!=-1){
				nikuIndex=candidates[i];
				break;
			}
		}
		
		if (nikuIndex==-1){		//置き場が無い場合
			LOGd("g Eroor!!");
			// Slot 0 is returned when nothing is free; callers check isEmptyTeppan first.
			nikuIndex=0;
		}

		return nikuIndex;
	}
	
	/**
	 * Shows a cross centred on target, red for the player and a fixed tint for each other
	 * character, that grows to 1.5 scale while fading out in 0.2 seconds and is then queued on
	 * delsp.
	 */
	public void setBatsuMark(RectangularShape target,CHARACTER setter){
		Sprite batsu=getsp(tr_batsu);
		if (setter==CHARACTER.PLAYER){
			batsu.setColor(1,0,0);
		}else if(setter==CHARACTER.HINA){
			batsu.setColor(0.12f,0.94f,0.705f);
		}else if(setter==CHARACTER.NITORI){
			batsu.setColor(0.29f,0.717f,0.88f);
		}else{
			batsu.setColor(0.99f,0.94f,0.39f);
		}
		batsu.setPosition((target.getX()+(target.getWidth()/2)-(batsu.getWidth()/2)),(target.getY()+(target.getHeight()/2)-(batsu.getHeight()/2)));
		batsu.setZIndex(ZTAGS.BATSU.ordinal());
		attachChild(batsu);
		sortChildren();
		batsu.registerEntityModifier(
			new ParallelEntityModifier(
				new ScaleModifier(0.2f,1f,1.5f),
				new AlphaModifier(0.2f,1f,0f,new IEntityModifierListener(){
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						delsp.add(pItem);
					}	
				})
			)					
		);
	}
	
	/**
	 * Each non-matching slot sets cooked to false and the first matching one breaks with true, so
	 * the result is whether any slot qualifies; HINA accepts only her own meat, NITORI hers or the
	 * player's, SUIKA hers, NITORI's or the player's, and the slot must be occupied, pass
	 * canNikuTake and show tile 4 or 5. For PLAYER no slot matches.
	 */
	public boolean isCooked(CHARACTER taker){		//takerが取れる焼けた肉があるか
		boolean cooked=true;

		for (NikuClass nc:nikus){
			if ((taker==CHARACTER.HINA && !nc.isEmpty() && nc.canNikuTake() && nc.isParent(CHARACTER.HINA)
						&& (nc.sp_niku.getCurrentTileIndex()==4 || nc.sp_niku.getCurrentTileIndex()==5)) 
				||(taker==CHARACTER.NITORI && !nc.isEmpty() && nc.canNikuTake()  && (nc.isParent(CHARACTER.NITORI) || nc.isParent(CHARACTER.PLAYER))
						&& (nc.sp_niku.getCurrentTileIndex()==4 || nc.sp_niku.getCurrentTileIndex()==5))
				||(taker==CHARACTER.SUIKA && !nc.isEmpty() && nc.canNikuTake()  && (nc.isParent(CHARACTER.SUIKA) || nc.isParent(CHARACTER.NITORI) || nc.isParent(CHARACTER.PLAYER))
						&& (nc.sp_niku.getCurrentTileIndex()==4 || nc.sp_niku.getCurrentTileIndex()==5) )
			){
				cooked=true;
				break;
			}
			cooked=false;
		}
		return cooked;
	}
	
	public int getCookedNiku(CHARACTER taker){		//焼けてる肉の中からランダムにindexを返す
		int[] candidates=new int[nikus.length];	//焼けてる肉ポジションだけ、そのindexが入った配列
		int nikuIndex=-1;
		for (int i=0;i<candidates.length;i++){
			// Same ownership and tile rules as isCooked, so when isCooked is true at least one
			// candidate exists.
			if (!nikus[i].isEmpty() && nikus[i].canNikuTake() && (nikus[i].sp_niku.getCurrentTileIndex()==4 || nikus[i].sp_niku.getCurrentTileIndex()==5)){
				if (taker==CHARACTER.HINA){
					if (nikus[i].isParent(CHARACTER.HINA)){candidates[i]=i;}else{candidates[i]=-1;}
				}else if (taker==CHARACTER.NITORI){
					if (nikus[i].isParent(CHARACTER.NITORI) || nikus[i].isParent(CHARACTER.PLAYER)){candidates[i]=i;}else{candidates[i]=-1;}
				}else if (taker==CHARACTER.SUIKA){
					if (nikus[i].isParent(CHARACTER.SUIKA) || nikus[i].isParent(CHARACTER.NITORI) || nikus[i].isParent(CHARACTER.PLAYER)){candidates[i]=i;}else{candidates[i]=-1;}
				}
			}else{
				candidates[i]=-1;
			}
		}
		
		//shuffle！！
		for (int i=0;i<500;i++){
			// Random pair swaps scramble the candidates so the first valid entry is a random
			// cooked slot.
			int posA=ra.nextInt(candidates.length);
			int posB=ra.nextInt(candidates.length);
			int tmp=candidates[posA];
			candidates[posA]=candidates[posB];
			candidates[posB]=tmp;
		}
		
		for (int i=0;i<candidates.length;i++){
			if (candidates[i]!=-1){
				nikuIndex=candidates[i];
				break;
			}
		}
		
		if (nikuIndex==-1){		//食べる肉が無い場合
			LOGd("g Eroor!!");
			// Slot 0 is returned when nothing qualifies; the caller checks isCooked first.
			nikuIndex=0;
		}

		return nikuIndex;
	}


	/**
	 * Records only the first losing cause in pd.causeGameover and sets gameset; later calls are
	 * ignored, and the real game over follows from gscount in onManagedUpdate. The red overlay
	 * flashes from full to clear in 0.2 seconds and is then queued on delsp.
	 */
	public void setPreGameover(int cause){
		//0:満腹度が尽きた，1:ひなが肉を食べた，2:ニトリの肉を取った，3:すいかの肉を取った
		if (!gameset && !(phase==PHASE.GAMEOVER)){
			pd.causeGameover=cause;
			gameset=true;
			gd.playse(SOUNDSENUM.FAIL);
			rect_out.registerEntityModifier(
				new AlphaModifier(0.2f,1f,0f,new IEntityModifierListener(){
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						delsp.add(pItem);
					}	
				})
			);	
			attachChild(rect_out);
		}
	}
	/**
	 * Fades the black overlay in over 1.6 seconds and bounces the game-over sign from above the
	 * screen to y-centre 240 over 1.2 seconds; GAMEOVER stops the round logic and starts endcount,
	 * and the point total goes into pd.nowscore, which sceneChange posts and saves.
	 */
	public void setGameover(){
		gd.playse(SOUNDSENUM.CANCEL);
		attachChild(rect_gameover);
		rect_gameover.registerEntityModifier(
			new AlphaModifier(1.6f,0f,1f)		
		);
		attachChild(sp_gameover);
		sp_gameover.registerEntityModifier(
			new MoveYModifier(1.2f,-sp_gameover.getHeight(),240-(sp_gameover.getHeight()/2),EaseBounceOut.getInstance())		
		);
		sortChildren();
		
		phase=PHASE.GAMEOVER;
		pd.nowscore=gsc.point;
	}
	
	/**
	 * HINA's face goes to the top-right corner, NITORI's to the top-left and SUIKA's to the
	 * bottom-right, the same as the positions set in init. Any other index, such as PLAYER's,
	 * leaves the sprite where it is.
	 */
	public void setDefposFace(int i){
		if (i==CHARACTER.HINA.ordinal()){
			asCharas[i].setPosition(ma.CAMERA_WIDTH-asCharas[i].getWidth(),0);
		}else if (i==CHARACTER.NITORI.ordinal()){
			asCharas[i].setPosition(0,0);
		}else if (i==CHARACTER.SUIKA.ordinal()){
			asCharas[i].setPosition(ma.CAMERA_WIDTH-asCharas[i].getWidth(),ma.CAMERA_HEIGHT-asCharas[i].getHeight());
		}
	}
	
	/**
	 * Adds one point, rewrites the label, re-aligns its right edge to x = 300 and pops it from
	 * double size with a back-out ease; more points raise the level from getLv.
	 */
	public void setPoint(){
		gsc.point++;
		text_point.setText(gsc.point+"枚奪取");
		text_point.setX(300-text_point.getWidth());
		text_point.registerEntityModifier(
				new ScaleModifier(0.2f, 2f, 1f, EaseBackOut.getInstance())
			);
	}
	
	/**
	 * Bands by points: 0–3 gives level 0, 4–9 level 1, 10–19 level 2, 20–34 level 3, 35 and up
	 * level 4; for example 12 points give level 2.
	 */
	public int getLv(){
		int lv;
		if (gsc.point<4){
			lv=0;
		}else if (gsc.point<10){
			lv=1;
		}else if (gsc.point<20){
			lv=2;
		}else if (gsc.point<35){
			lv=3;
		}else{
			lv=4;
		}
		return lv;
	}
	
	/**
	 * N for the per-frame 1-in-N take roll, falling with level; SUIKA reaches 1 in 5 at level 4,
	 * while HINA goes from 60 to 10, and characters not listed get 0.
	 */
	public int getToLevelCookedCheck(CHARACTER taker){
		int result=0;
		int lv=getLv();
		if (taker==CHARACTER.HINA){
			if (lv==0){result=60;
			}else if (lv==1){result=50;
			}else if (lv==2){result=40;
			}else if (lv==3){result=20;
			}else{			result=10;
			}
		}else if (taker==CHARACTER.NITORI){
			if (lv==0){result=40;
			}else if (lv==1){result=30;
			}else if (lv==2){result=20;
			}else if (lv==3){result=10;
			}else{			result=10;
			}
		}else if (taker==CHARACTER.SUIKA){
			if (lv==0){result=30;
			}else if (lv==1){result=20;
			}else if (lv==2){result=10;
			}else if (lv==3){result=10;
			}else{			result=5;
			}
		}
		return result;
	}

	/**
	 * N for the per-frame 1-in-N put roll, tried only after 40 idle frames; NITORI and SUIKA share
	 * one table, and HINA rolls with a smaller N at every level.
	 */
	public int getToLevelSetNiku(CHARACTER taker){
		int result=0;
		int lv=getLv();
		if (taker==CHARACTER.HINA){
			if (lv==0){result=110;
			}else if (lv==1){result=95;
			}else if (lv==2){result=75;
			}else if (lv==3){result=65;
			}else{			result=50;
			}
		}else if (taker==CHARACTER.NITORI){
			if (lv==0){result=140;
			}else if (lv==1){result=120;
			}else if (lv==2){result=100;
			}else if (lv==3){result=80;
			}else{			result=60;
			}
		}else if (taker==CHARACTER.SUIKA){
			if (lv==0){result=140;
			}else if (lv==1){result=120;
			}else if (lv==2){result=100;
			}else if (lv==3){result=80;
			}else{			result=60;
			}
		}
		return result;
	}

	/**
	 * Seconds for one tong or meat flight, shrinking from 1.6 at level 0 to 0.7 at level 4, so
	 * takes and puts speed up together.
	 */
	public float getToLevelTongSpeed(){
		float speed;
		int lv=getLv();
		if (lv==0){speed=1.6f;
		}else if (lv==1){speed=1.4f;
		}else if (lv==2){speed=1.1f;
		}else if (lv==3){speed=0.9f;
		}else{			speed=0.7f;
		}
		return speed;
	}

	/**
	 * Value handed to every slot's Update each frame, rising from 0.7 to 1.3 with level.
	 */
	public float getToLevelHeat(){
		float heat;
		int lv=getLv();
		if (lv==0){heat=0.7f;
		}else if (lv==1){heat=0.78f;
		}else if (lv==2){heat=0.87f;
		}else if (lv==3){heat=1.11f;
		}else{			heat=1.3f;
		}
		return heat;
	}
	
	/**
	 * Stomach lost per frame in MAIN and NIKUSET; at level 4 it is 0.125, about 1.7 times the
	 * level 0 rate of 0.075.
	 */
	public float getToLevelStomach(){
		float rate;
		int lv=getLv();
		if (lv==0){rate=0.075f;
		}else if (lv==1){rate=0.082f;
		}else if (lv==2){rate=0.093f;
		}else if (lv==3){rate=0.11f;
		}else{			rate=0.125f;
		}
		return rate;
	}
	
	/**
	 * MOVE is set first, leaving both update branches and touch handling, so this runs once. A
	 * black overlay fades in for 0.4 seconds and waits 0.1; then the score is posted, save data
	 * written, music stopped via end, textures reset and the result scene replaces every stored
	 * scene.
	 */
	public void sceneChange(){
		phase=PHASE.MOVE;
		Rectangle rect=new Rectangle(0,0,ma.CAMERA_WIDTH,ma.CAMERA_HEIGHT,ma.getVertexBufferObjectManager());
		rect.setAlpha(0);
		rect.setColor(0,0,0);
		rect.registerEntityModifier(
			new SequenceEntityModifier(
				new AlphaModifier(0.4f,0f,1f),
				new DelayModifier(0.1f,new IEntityModifierListener(){
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
						ma.scc.postScore("isy.hina.yakiniku.mld_scoreboard1",String.valueOf(pd.nowscore));
						SPUtil.getInstance(ma).save_game(pd);
						end();
						ma.getResourceUtil().resetAllTexture();
						
						KeyListenScene scene=new ResultScene(ma);
						ma.getSceneArray().clear();
						ma.appendScene(scene);
						ma.getEngine().setScene(scene);
				}
				})
			)
		);
		attachChild(rect);
	}
	
	/**
	 * Round states: WAIT before the timer, READY until the first tap, MAIN in play, NIKUSET while
	 * dragging meat, GAMEOVER after setGameover, MOVE during the fade to the result scene.
	 */
	private enum PHASE{WAIT,READY,MAIN,MOVE,NIKUSET,GAMEOVER}

}
