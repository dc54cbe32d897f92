/*
 * Free-form crop screen. onCreate scales the shared input image toward the screen size, and
 * setupDrawView then sizes the crop frame to it and installs a FreeCropView. OnClickcut switches
 * between reset, pan/zoom of the frame, and redrawing. renderMaskBitmap fills the outline points
 * kept statically in FreeCropView as a blurred path, composites the scaled image inside or outside
 * it, and trims the result to its opaque bounds in resultBitmap. Back presses ask for confirmation
 * while an image is loaded; activity results store a picked or captured image URI in CropState.
 */
package com.lorlalin.erase.bitmaps;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrevio.android.background.eraser.auto.cut.out.R;

import java.io.File;

/**
 * Free-form crop screen for CropState.inputBitmap. It fits the image to the screen and hosts a
 * FreeCropView drawing view sized to that image inside frameLayoutCrop.
 */
@SuppressLint("ClickableViewAccessibility")
public class Editor_FreeCrop extends AppCompatActivity implements View.OnClickListener { 
	
	static Bitmap savedBitmap = null;
	 public FreeCropView drawView;
	public Bitmap resultBitmap;
	public Bitmap sourceBitmap;
	
	private AlertDialog.Builder dialogBuilder;
	private ImageView  samplesView;
	public ImageView userImageView;
	public LinearLayout resetButton;
	public LinearLayout moveButton;
	public LinearLayout drawButton;
	boolean hasCropped;
	int mode=0;
	int pendingCount=0;
	int frameHeight=0;
	/**
	 * Once true, back finishes at once without showing the dialog.
	 */
	boolean confirmedExit=false;
	/**
	 * Set only when the image had to be shrunk to fit the screen.
	 */
	int scaledWidth,scaledHeight;
	private int imageWidth;
	private int imageHeight;
	private RelativeLayout cutLayout;
	public RelativeLayout cutOverlay;
	private RelativeLayout relHandsFree;
	private TextView text;
	public RelativeLayout frameLayoutCrop;
	private int screenHeight;
	private int screenWidth;
	 @SuppressLint("NewApi")
	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	       
	        setContentView(R.layout.editor_cut);
	        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
	       
	       cutLayout=(RelativeLayout)findViewById(R.id.relativeCut);
	       resetButton = (LinearLayout) findViewById(R.id.linResets);
			 moveButton = (LinearLayout) findViewById(R.id.linMagic);
			 drawButton = (LinearLayout) findViewById(R.id.linRepair);
			 resetButton.setBackgroundResource(0);
			 moveButton.setBackgroundResource(0);
			 
			 drawButton.setBackgroundResource(R.drawable.btnpressed);
			 // an empty VM policy lets file URIs be handed to other apps
		            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		            StrictMode.setVmPolicy(builder.build());
		            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2) {
		                builder.detectFileUriExposure();
		            }

		         text = (TextView) findViewById(R.id.text);
		        ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
		         imgBack.setOnClickListener(new BackClickListener(this));
		        ImageView imgDone = (ImageView) findViewById(R.id.imgDone);
		        imgDone.setOnClickListener(new CropClickListener(this));
			 
	         // Without a shared input bitmap the cut layout is hidden and no FreeCropView is
	         // built, which is why the handlers below check inputBitmap before touching the views.
	         if(CropState.inputBitmap!=null)
		        {
			        sourceBitmap=CropState.inputBitmap;
			        bindViews();
			        imageWidth = sourceBitmap.getWidth();
			        imageHeight = sourceBitmap.getHeight();
			       
			        DisplayMetrics dm = this.getResources().getDisplayMetrics();
			        screenWidth = dm.widthPixels;
			        screenHeight= dm.heightPixels;
			       
			     
			        
			            // Grow by 10% steps while the next step still fits the screen: 500x400 on a
			            // 1080x1920 screen ends at 1069x854. Truncation to int drifts the aspect
			            // ratio slightly.
			            if((imageWidth<screenWidth&&imageHeight<screenHeight))
			            {
			                while((int)(imageWidth * 1.1)<=screenWidth&& (int)(imageHeight * 1.1)<=screenHeight) {
			                    imageWidth = (int)(imageWidth * 1.1);
			                    imageHeight = (int)(imageHeight * 1.1);
			                    System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight );
			                }
			                sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, imageWidth, imageHeight, true);
			                System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
			            }
			            else
			            {
			                while(imageWidth>screenWidth || imageHeight>screenHeight) {
			                    imageWidth = (int)(imageWidth * 0.9);
			                   imageHeight = (int)(imageHeight * 0.9);
			                    System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
			                }
			                scaledWidth=imageWidth;
			                scaledHeight=imageHeight;
			                sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap,  scaledWidth,  scaledHeight, true); 
			               	
			                System.out.println("mImageWidth"+imageWidth+"mImageHeight"+imageHeight);
			               
			            }
			            
			        // setupDrawView removes this not-yet-attached instance and adds a fresh one
			        // built from the same bitmap.
			        drawView = new FreeCropView(this,sourceBitmap);
			        setupDrawView();
			        cutLayout.setVisibility(View.VISIBLE);
			        }
			        else
			        {
			        	cutLayout.setVisibility(View.GONE);
			        }
		        
	    }
	@Override
		public void onDestroy() {
	       
	        super.onDestroy();
		}
	@Override
	    public void onSaveInstanceState(Bundle savedInstanceState) {
	        super.onSaveInstanceState(savedInstanceState);
	        // Clearing after super discards everything, including saved view state, so a recreated
	        // screen rebuilds from CropState alone.
	        savedInstanceState.clear();
	    }
	    private void bindViews() {
		        frameLayoutCrop=(RelativeLayout)findViewById(R.id.relativeCrop);
		       relHandsFree=(RelativeLayout)findViewById(R.id.relHandsFree);
		        relHandsFree.setOnClickListener(this);
		        samplesView = (ImageView) findViewById(R.id.imgSamples);
		        userImageView = (ImageView) findViewById(R.id.imgUserBitmap);
		        cutOverlay=(RelativeLayout)findViewById(R.id.relativeCut2);
		        cutOverlay.setVisibility(View.INVISIBLE);
		       
		    }

	/**
	 * Each case highlights its own button by clearing the backgrounds of the other two.
	 */
	public void  OnClickcut(View view) 
	{
		
		
		
		switch(view.getId())
		{
	case R.id.linResets:
	{
		
		resetButton.setBackgroundResource(R.drawable.btnpressed);
		moveButton.setBackgroundResource(0);
		drawButton.setBackgroundResource(0);
		if(CropState.inputBitmap!=null)
		{
			userImageView.setImageBitmap(null);
			// Reset clears the outline and detaches touch handling from both the drawing view and
			// the frame, so neither drawing nor panning stays active.
			drawView.reset();
			drawView.setOnTouchListener(null);
			frameLayoutCrop.setOnTouchListener(null);
			
		}
	
		
		break;
		
	}
		case R.id.linMagic:
		{
			cutOverlay.setVisibility(View.GONE);
			frameLayoutCrop.setVisibility(View.VISIBLE);
			resetButton.setBackgroundResource(0);
			moveButton.setBackgroundResource(R.drawable.btnpressed);
			drawButton.setBackgroundResource(0);
		    
			if(CropState.inputBitmap!=null)
				{
					userImageView.setImageBitmap(null); 
					drawView.setOnTouchListener(null);
					// The pan/zoom listener goes on the frame rather than the drawing view, so the
					// frame and the outline move together.
					frameLayoutCrop.setOnTouchListener(new PanZoomTouchListener());
					
				}
			break;
			
			
			
		}
	
		
	case R.id.linRepair:
	{
		
		
		drawView.setOnTouchListener(null);
		frameLayoutCrop.setOnTouchListener(null);
		moveButton.setBackgroundResource(0);
		resetButton.setBackgroundResource(0);
		drawButton.setBackgroundResource(R.drawable.btnpressed);
		
		if(CropState.inputBitmap!=null)
		{
			userImageView.setImageBitmap(null);
			// Redraw rebuilds the FreeCropView so drawing starts again on a new view.
			drawView.reset();
	        setupDrawView();
		}
		 
	
		break;
		
	}
		}
		
	}
	
	/**
	 * Reads every pixel through getPixel, so the cost is width×height calls. The minimums start
	 * past the far edge and the maximums at -1, so a fully transparent bitmap fails the check
	 * below and yields null. For example, opaque pixels only at (3,2) and (5,4) give a 3x3 bitmap
	 * starting at (3,2).
	 */
	public Bitmap cropToContent(Bitmap bitmap) {
	    // crop the bitmap to the bounding box of non-transparent pixel
	    int w=bitmap.getWidth();
	    int h=bitmap.getHeight();
	    int min_x=w;
	    int min_y=h;
	    int max_x=-1;
	    int max_y=-1;


	    for(int i=0; i<bitmap.getHeight(); i++) {
	        for(int j=0; j<bitmap.getWidth(); j++) {
	            // Alpha is the top byte of the ARGB color int.
	            int alpha = (bitmap.getPixel(j,i)>>24) & 255;
	            if(alpha > 0) {   // pixel is not 100% transparent
	                if(j < min_x) min_x = j;
	                if(j > max_x) max_x = j;
	                if(i < min_y) min_y = i;
	                if(i > max_y) max_y = i;
	            }
	        }
	    }

	    if ((max_x < min_x) || (max_y < min_y)) {
	        return null ; // Bitmap is entirely transparent
	    }

	    // crop bitmap to non-transparent area and return:
	    return Bitmap.createBitmap(bitmap, min_x, min_y, (max_x - min_x) + 1, (max_y - min_y) + 1);
	}
	
	 /**
	  * The mask is screen-sized while the image is drawn at (0,0) at its own scaled size. The
	  * outline points line up with image pixels because setupDrawView sizes the frame to the
	  * bitmap. The blur feathers the outline edge by a radius of 5.
	  */
	 public void renderMaskBitmap(boolean crop){
	       
		 Bitmap mask = Bitmap.createBitmap(screenWidth,screenHeight, sourceBitmap.getConfig()); 
		 Canvas canvas = new Canvas(mask);
	        Paint paint = new Paint();
	        paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
	        paint.setAntiAlias(true);
	        Path path=new Path();
	        // The outline starts at its first point (lineTo alone would start it from (0,0)).
	        for(int i = 0; i < FreeCropView.points.size(); i++){
	        	if(i==0) path.moveTo(FreeCropView.points.get(i).x, FreeCropView.points.get(i).y);
	        	else path.lineTo(FreeCropView.points.get(i).x, FreeCropView.points.get(i).y);
	        }
	        
	        System.out.println("points"+FreeCropView.points.size());
	        // The path is filled with the default paint style, leaving opaque pixels only inside
	        // the outline. SRC_IN then keeps the image where the path is, and SRC_OUT keeps it
	        // only where the path is not.
	        canvas.drawPath(path, paint);
	        if(crop){
	        	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	        }else{
	        	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
	        }
	        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
	       
	      // This stays null when nothing opaque is left, for example crop=true with no points.
	      resultBitmap= cropToContent(mask);
	    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any OK result is stored as code 3 together with its URI, whatever the requestCode was.
		if (resultCode == RESULT_OK) {
			Uri imageUri = getImageUri(data);
			CropState.resultCode=3;
			CropState.resultUri=imageUri ;
			
		}
	}
	
	/**
	 * The result is treated as a camera capture unless the intent carries data and its action is
	 * not ACTION_IMAGE_CAPTURE. Such a capture resolves to the fixed cache file instead of the
	 * intent's URI.
	 */
	public Uri getImageUri(Intent data) {
		boolean isCamera = true;
		if (data != null && data.getData() != null) {
			String action = data.getAction();
			isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
		}

		return isCamera ? getTempImageUri() : data.getData();
	}

	private Uri getTempImageUri() {
		File cacheDir = getExternalCacheDir();
		if (cacheDir != null) {
			return Uri.fromFile(new File(cacheDir.getPath(), " img.jpg"));
		}

		// Null when external cache storage is unavailable.
		return null;
	}
	
    public void addLayoutListener() {
    	ViewTreeObserver observerCrop = frameLayoutCrop.getViewTreeObserver();
		
		// The listener is added only while the observer is alive.
		if ( observerCrop.isAlive() )
		{
			observerCrop.addOnGlobalLayoutListener(new BitmapLoadLayoutListener(this));
		}
    }
	
    public void scheduleSetup(){
		// new Handler() binds to the calling thread's looper, so this must run on a thread that
		// has one, such as the main thread.
		final Handler handler=new Handler();
		handler.postDelayed(new ClearRunnable(this), 100);
    }
    
    /**
     * Sizes the frame exactly to the scaled bitmap so touch coordinates map one-to-one to bitmap
     * pixels. Each call replaces the FreeCropView in the frame with a new one.
     */
    public void setupDrawView(){
    	RelativeLayout.LayoutParams param=(RelativeLayout.LayoutParams) frameLayoutCrop.getLayoutParams();
		param.height=sourceBitmap.getHeight();
		param.width=sourceBitmap.getWidth();
		frameLayoutCrop.setLayoutParams(param);
		    frameLayoutCrop.removeView(drawView);
		    drawView = new FreeCropView(this,sourceBitmap);
		    frameLayoutCrop.addView(drawView); 
    }
    
    @Override
    public void onBackPressed()
    {	
        
    	// With no image loaded, back finishes immediately and resets backState from 2 to 0. With
    	// an image loaded, a dialog asks first unless confirmedExit is already set.
    	if(CropState.inputBitmap==null)
    	{
    		if(CropState.backState==2)
    		{
    			CropState.backState=0;
    			finish();
    		}
    		else
    		{
    			finish();
    		}
    		overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    	}
    	else
    	{
    	
    		if(confirmedExit){
				finish();
			}else{
				 dialogBuilder = new AlertDialog.Builder(this);				
				dialogBuilder.setMessage("Are you sure want to back?");
				dialogBuilder.setCancelable(true);
				dialogBuilder.setPositiveButton("Yes", 	new ExitClickListener(this));
				dialogBuilder.setNegativeButton("No", 	new CancelClickListener(this));
				AlertDialog alertDialog = dialogBuilder.create();
				alertDialog.show();
			}
    	}
		
    }

		@Override
		public void onClick(View v) {
			
			// Tapping the hands-free overlay only hides it.
			if(v.getId()==R.id.relHandsFree)
			{
				relHandsFree.setVisibility(View.GONE);
				
				
			}

		}
		@Override 
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);

			// Both orientations recreate the activity, so onCreate runs again and rescales
			// CropState.inputBitmap for the new screen dimensions.
			if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			    recreate();
			} else {
			    recreate();
			}
			
		}
	  
	}
