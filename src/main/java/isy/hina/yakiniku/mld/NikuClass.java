/*
 * Manages one grill slot for a piece of meat. setNiku makes the meat appear with a bounce. Update
 * advances its cooking time and picks the sprite tile, and delete resets the slot once cooking
 * passes the last stage or dispose is set. The slot is reused, so the sprite is built once in the
 * constructor and afterwards only shown, hidden and reset. Update must run each frame, and cooking
 * and smoke advance only after the scale-in finishes and sets onPosition. parent records which
 * CHARACTER placed the meat, so isParent can compare it by reference.
 */
package isy.hina.yakiniku.mld;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class NikuClass {

	private final String fn = "food";
	public KeyListenScene sc;

	/** 焼肉構造体class
	 * 
	 * 肉のクラス
	 *
	 */

	private boolean empty;
	/**
	 * Invisible 82 by 124 rectangle at the slot position; it is created here but not attached to
	 * the scene.
	 */
	public Rectangle crect;

	public TiledTextureRegion ttr_niku;
	public AnimatedSprite sp_niku;
	private TextureRegion tr_smoke;

	/**
	 * Cooking amount summed from Update's argument; the thresholds 60 to 400 in Update turn it
	 * into a tile.
	 */
	public float yakeCount;
	public boolean onPosition;
	public POS defpos;

	/**
	 * Set by Update past the last stage, or from outside; the next Update call then clears the
	 * slot.
	 */
	public boolean dispose;

	private CHARACTER parent;
	private int smokecount;

	public NikuClass(KeyListenScene psc,POS pos) {
		sc = psc;
		dispose = false;
		yakeCount = 0;
		onPosition = false;
		defpos = pos;
		parent = null;
		empty = true;

		crect = new Rectangle(defpos.x, defpos.y, 82, 124,
				sc.ma.getVertexBufferObjectManager());
		crect.setVisible(false);


		//肉
		ttr_niku = (TiledTextureRegion) sc.getanisp(fn, "nikuset", 3, 2).getTiledTextureRegion();
		sp_niku = sc.getanisp(ttr_niku);
		sp_niku.setPosition(defpos.x, defpos.y);
		sp_niku.setVisible(false);
		sc.attachChild(sp_niku);

		//煙
		tr_smoke = (TextureRegion) sc.getsp("main", "smoke").getTextureRegion();
		smokecount = 0;

	}

		public void setNiku(CHARACTER pr) {
			sp_niku.setPosition(defpos.x, defpos.y);
			sp_niku.setZIndex(ZTAGS.FOODS.ordinal());
			sp_niku.setVisible(true);
			sc.sortChildren();

			empty = false;
			parent = pr;
			// Starts at scale 0 so the bounce ease grows it to full size over 0.3 seconds;
			// onPosition stays false until then, so the meat neither cooks nor can be taken
			// meanwhile.
			sp_niku.setScale(0f);
			sp_niku.registerEntityModifier(
					new ScaleModifier(0.3f, 0, 1, new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							onPosition = true;
						}
					}, EaseBounceOut.getInstance())
					);
			sc.LOGd("set!");
			sc.gd.playse(SOUNDSENUM.COOK);
		}

		/**
		 * Returns the slot to its empty state, stops any running scale-in and shows raw tile 0 for
		 * the next setNiku.
		 */
		private void delete() {

			onPosition = false;
			empty = true;
			parent = null;
			yakeCount = 0;
			sp_niku.clearEntityModifiers();
			sp_niku.setCurrentTileIndex(0);
			sp_niku.setVisible(false);
			dispose = false;
			smokecount = 0;
		}

		public void Update(float f) {
			if (onPosition && !empty) {
				// Example: at yakeCount 150 the chain below selects tile 2; at 400 or more the
				// tile stays as it is and dispose is set.
				yakeCount += f;

				smokecount++;

				//焼き番号設定
				if (yakeCount < 60) {
					//生肉
					sp_niku.setCurrentTileIndex(0);
				} else if (yakeCount < 120) {
					//焼きはじめ
					sp_niku.setCurrentTileIndex(1);
				} else if (yakeCount < 180) {
					//焼き色くっきり
					sp_niku.setCurrentTileIndex(2);
				} else if (yakeCount < 240) {
					//こんがり
					sp_niku.setCurrentTileIndex(3);
				} else if (yakeCount < 340) {
					//こげこげ
					sp_niku.setCurrentTileIndex(4);
				} else if (yakeCount < 400) {
					//こげこげ煙だし
					sp_niku.setCurrentTileIndex(5);
				} else {
					dispose = true;
				}

				// After 40 updates, each further update has a 1 in 30 chance to spawn smoke and
				// restart the counter.
				if (smokecount >= 40) {
					//煙の作成
					if (sc.ra.nextInt(30) == 0) {
						createSmoke();
						smokecount = 0;
					}
				}


			}

			// Runs even when the meat is not on position, so a dispose set from outside also
			// clears a slot that is still scaling in.
			if (dispose)delete();
		}


		public void createSmoke() {
			Sprite 	sp;

			// Spawns nothing when the scene already has more than 40 children, which caps the
			// number of smoke sprites.
			if (sc.getChildCount() > 40) {
				sc.LOGd("Sprite oosugi!");
			} else {
				sp = sc.getsp(tr_smoke);
				// Centres the puff on the meat, shifted sideways by a random -30 to 29 pixels and
				// 30 pixels up.
				sp.setPosition(sp_niku.getX() + sp_niku.getWidth() / 2 - sp.getWidth() / 2
								+ (sc.ra.nextInt(60) - 30),
						sp_niku.getY() + sp_niku.getHeight() / 2 - sp.getHeight() / 2 - 30);
				sp.setRotation(sc.ra.nextInt(360));
				// nextInt(6) - 3 gives -3 to 2, so the start scale is 0.7 to 1.2.
				sp.setScale(1 + (sc.ra.nextInt(6) - 3) * 0.1f);
				sp.setAlpha(0.7f);
				sp.setZIndex(ZTAGS.SMOKE.ordinal());
				sc.attachChild(sp);
				sc.sortChildren();
				// Over one second the puff grows 1.3 times, rises 100 pixels and fades out; when
				// the fade ends the sprite is handed to sc.delsp.
				sp.registerEntityModifier(
						new ParallelEntityModifier(
								new ScaleModifier(1f, sp.getScaleX(), sp.getScaleX() * 1.3f),
								new MoveByModifier(1f, 0, -100),
								new AlphaModifier(1f, 0.7f, 0f, new IEntityModifier.IEntityModifierListener() {

									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier,
																  IEntity pItem) {
									}

									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier,
																   IEntity pItem) {
										sc.delsp.add(pItem);
									}
								})));
			}
		}

		public boolean isEmpty() {
			return empty;
		}

		public boolean canNikuTake(){return !empty&&onPosition;}

		/**
		 * Compares by reference; while the slot is empty parent is null, so a null argument
		 * matches.
		 */
		public boolean isParent(CHARACTER q) {
			if(parent == q) {
				return true;
			}else {
				return false;
			}
		}
	}
