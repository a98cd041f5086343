/*
 * Turns a color image into a false-color image by first reducing each pixel to a weighted gray
 * level from 0 to 255 in getImagePixels, which also sizes every shared per-pixel array. method1,
 * method2 and method3 map that gray level through eight bands, each 32 levels wide, into hue,
 * saturation and intensity arrays. computeOutput then turns those arrays into RGB through HSB, CIE
 * Lab or channel inversion, as Degree selects. The uniformRGB methods skip the float channels and
 * map each gray level straight to red and green by fixed band tables, adding Seed to green. Each
 * colored output pixel keeps the gray level in its blue byte, and all state lives in fields that
 * the next conversion overwrites.
 */
package mahe.iloctool.app;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

import javax.swing.JFrame;

/**
 * Every public conversion starts by calling getImagePixels, which reallocates all the per-pixel
 * arrays below for the new image, so nothing from a previous image survives the next call.
 */
class ConversionOperations extends JFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Set from the image in getImagePixels and used as the bound for every loop and buffer size.
	 */
	private int imageWidth;
	private int imageHeight;
	/**
	 * Gray levels indexed [row][column], each in 0..255, copied from grayValues by every
	 * conversion before use.
	 */
	private int[][] grayPixels;
	/**
	 * Flat gray levels in row-major order: pixel (row, column) sits at row * imageWidth + column.
	 */
	private int[] grayValues;
	/**
	 * hue, saturation and intensity are filled by method1, method2 or method3, with values in
	 * 0..1, and are read by computeOutput; computeOutput also rewrites hue in place.
	 */
	private float[][] hue;
	private float[][] saturation;
	private float[][] intensity;
	private Image resultImage;

	//perkelia pirma vienoda matrica i hsi spalvu modeli
	public Image method1(Image Img, int Seed, int Degree) {
		// Must run first: it sets the size and allocates the arrays that both loops below index.
		getImagePixels(Img);
		// Copies the flat list into rows in the same row-major order PixelGrabber used, so index i
		// * imageWidth + j lands at [i][j].
		int index = 0;
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				grayPixels[i][j] = grayValues[index];
				index ++;
			}
		}
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth;j++) {
				// Hue is the gray level scaled to 0..1, for example 51 / 255 = 0.2.
				hue[i][j] = grayPixels[i][j] / 255.0F;

				// The eight tests split 0..255 into the non-overlapping bands [0,32), [32,64),
				// ..., [224,256) that cover every level, so each pixel gets exactly one saturation
				// and intensity. Here gray 16 gives intensity 16 / 64 = 0.25.
				if (grayPixels[i][j]<(1 << 5)){
					intensity[i][j] = (float)((1.0 * grayPixels[i][j]) /(1 << 6 )) ;
					saturation[i][j] = 0.5F ;
				}

				// Gray 40 gives saturation (40 - 32) / 64 = 0.125 at intensity 0.5.
				if (grayPixels[i][j]>=(1 << 5) && grayPixels[i][j]<(1 << 6)){
					saturation[i][j] = (float)(((grayPixels[i][j] - (1 << 5)) * 1.0)/(1 << 6)) ;
					intensity[i][j] = 0.5F ;
				}

				// Intensity climbs from 180 / 360 = 0.5 at 64 by 5/360 per level, so gray 70 gives
				// 210 / 360 ≈ 0.583.
				if (grayPixels[i][j]>=(1 << 6) && grayPixels[i][j]<3*(1 << 5)){
					saturation[i][j] = 0.5F ;
					intensity[i][j] = (180 + 5 * (grayPixels[i][j] - (1 << 6)))/360.0F ;
				}

				// Gray 100 gives saturation 0.5 + 4 / 64 = 0.5625 at full intensity.
				if (grayPixels[i][j]>=3*(1 << 5) && grayPixels[i][j]<(1 << 7)){
					intensity[i][j] = 1 ;
					saturation[i][j] = (float)(0.5 + ((grayPixels[i][j] - 3*(1 << 5)))/64.0F) ;
				}

				// Intensity falls from 1 at 128 to 205 / 360 ≈ 0.569 at 159; gray 130 gives 350 /
				// 360.
				if (grayPixels[i][j]>=(1 << 7) && grayPixels[i][j]<5*(1 << 5)){
					saturation[i][j] = 1 ;
					intensity[i][j] = (float)((360 - 5 * (grayPixels[i][j] - (1 << 7)))/360.0);
				}

				// Gray 170 gives saturation 1 - 10 / 64 = 0.84375.
				if (grayPixels[i][j]>=5*(1 << 5) && grayPixels[i][j]<3*(1 << 6)){
					saturation[i][j] = (float)(1 - ((grayPixels[i][j] - 5*(1 << 5)) * 1.0)/(1 << 6));
					intensity[i][j] = 0.5F ;
				}

				// Intensity falls from 0.5 at 192 to 25 / 360 at 223; gray 200 gives 140 / 360 ≈
				// 0.389.
				if (grayPixels[i][j]>=3*(1 << 6) && grayPixels[i][j]<7*(1 << 5)){
					saturation[i][j] = 0.5F ;
					intensity[i][j] = (float)((180 - 5 * (grayPixels[i][j] - 3*(1 << 6))) * 1.0/360) ;
				}

				// Gray 230 gives saturation 0.5 + 6 / 64 = 0.59375.
				if (grayPixels[i][j]>=7*(1 << 5) && grayPixels[i][j]<(1 << 8)){
					saturation[i][j] = (float)(0.5 + ((grayPixels[i][j] - 7*(1 << 5)) * 1.0)/(1 << 6)) ;
					intensity[i][j] = 0.5F ;
				}
			}
		}
		// Seed is blended into hue and Degree picks the color conversion; see computeOutput.
		resultImage = computeOutput(Seed, Degree);
		return resultImage;
	}

	//perkelia pirma matrica i hsi spalvu modeli 65% sodrumas, o skaiciavimams skleciamas visas intervalas [0,1]
	public Image method2(Image Img, int Seed, int Degree) {
		getImagePixels(Img);
		int index = 0;
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				grayPixels[i][j] = grayValues[index];
				index ++;
			}
		}
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth;j++) {
				hue[i][j] = grayPixels[i][j] / 255.0F;
				// Saturation is the same 0.65 for every pixel, so only hue and intensity vary.
				saturation[i][j] = 0.65F;

				// The band edges match method1, but here intensity alone carries the ramp in every
				// band; for example gray 40 gives 0.125 and gray 170 gives 0.84375.
				if (grayPixels[i][j]<(1 << 5)){
					intensity[i][j] =(float)((1.0 * grayPixels[i][j]) /(1 << 6)) ;
				}

				if (grayPixels[i][j]>=(1 << 5) && grayPixels[i][j]<(1 << 6)){
					intensity[i][j] = (grayPixels[i][j] - (1 << 5)) / 64.0F ;
				}

				if (grayPixels[i][j]>=(1 << 6) && grayPixels[i][j]<3*(1 << 5)){
					intensity[i][j] = (180 + 5 * (grayPixels[i][j] - (1 << 6)))/360.0F ;
				}

				if (grayPixels[i][j]>=3*(1 << 5) && grayPixels[i][j]<(1 << 7)){				
					// Gray 100 gives 0.5 + 4 / 64 = 0.5625; at 127 the value reaches about 0.984.
					intensity[i][j] =(float)(0.5 + ((grayPixels[i][j] - 3*(1 << 5))) / 64.0F);
				}

				if (grayPixels[i][j]>=(1 << 7) && grayPixels[i][j]<5*(1 << 5)){				
					intensity[i][j] =(360 - 5 * (grayPixels[i][j] - (1 << 7)))/360.0F  ;
				}

				if (grayPixels[i][j]>=5*(1 << 5) && grayPixels[i][j]<3*(1 << 6)){				
					intensity[i][j]= 1 - (grayPixels[i][j] - 5*(1 << 5))/64.0F ;
				}

				if (grayPixels[i][j]>=3*(1 << 6) && grayPixels[i][j]<7*(1 << 5)){			
					intensity[i][j] =(180 - 5 * (grayPixels[i][j] - 3*(1 << 6))) / 360.0F ;
				}

				if (grayPixels[i][j]>=7*(1 << 5) && grayPixels[i][j]<(1 << 8)){				
					// Same rise as the 96..127 band: 0.5 at 224, about 0.984 at 255.
					intensity[i][j] =(float) (0.5 + ((grayPixels[i][j] - 7*(1 << 5)) / 64.0F)) ;
				}
			}
		}
		resultImage = computeOutput(Seed, Degree);
		return resultImage;
	}
	
	//paankstrino hue ir intencyvumo kanalus
	public Image method3(Image Img, int Seed, int Degree) {
		getImagePixels(Img);
		int index = 0;
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				grayPixels[i][j] = grayValues[index];
				index ++;
			}
		}
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth;j++) {
				// Intensity is inverted: gray 0 gives 1, gray 255 gives 0, and gray 51 gives 0.8.
				intensity[i][j] = (255 - grayPixels[i][j])/255.0F;			

				// Saturation follows method1's bands. Hue takes method1's intensity curve in the
				// first seven bands, but in the last band it is 0 rather than 0.5.
				if (grayPixels[i][j]<(1 << 5)){
					hue[i][j] =(float)( (1.0 * grayPixels[i][j]) /(1 << 6)) ;
					saturation[i][j] = 0.5F ;
				}

				if (grayPixels[i][j]>=(1 << 5) && grayPixels[i][j]<(1 << 6)){
					saturation[i][j] = (grayPixels[i][j] - (1 << 5)) / 64.0F ;
					hue[i][j] = 0.5F ;
				}

				if (grayPixels[i][j]>=(1 << 6) && grayPixels[i][j]<3*(1 << 5)){
					saturation[i][j] = 0.5F ;
					hue[i][j] = (180 + 5 * (grayPixels[i][j] - (1 << 6)))/360.0F ;
				}

				if (grayPixels[i][j]>=3*(1 << 5) && grayPixels[i][j]<(1 << 7)){
					hue[i][j] = 1 ;
					saturation[i][j] = (float)(0.5 + ((grayPixels[i][j] - 3*(1 << 5))) / 64.0F) ;
				}

				if (grayPixels[i][j]>=(1 << 7) && grayPixels[i][j]<5*(1 << 5)){			
					saturation[i][j] = 1 ;
					hue[i][j] =(360 - 5 * (grayPixels[i][j] - (1 << 7)))/360.0F  ;
				}

				if (grayPixels[i][j]>=5*(1 << 5) && grayPixels[i][j]<3*(1 << 6)){				
					saturation[i][j]= 1 - (grayPixels[i][j] - 5*(1 << 5)) / 64.0F ;
					hue[i][j] = 0.5F ;
				}

				if (grayPixels[i][j]>=3*(1 << 6) && grayPixels[i][j]<7*(1 << 5)){			
					saturation[i][j] = 0.5F ;
					hue[i][j] = (180 - 5 * (grayPixels[i][j] - 3*(1 << 6))) / 360.0F ;
				}

				if (grayPixels[i][j]>=7*(1 << 5) && grayPixels[i][j]<(1 << 8)){				
					saturation[i][j] = (float) (0.5 + ((grayPixels[i][j] - 7*(1 << 5)) / 64.0F)) ;
					// After the Seed blend in computeOutput these pixels get hue Seed / 510; Seed
					// 51 gives 0.1.
					hue[i][j] = 0.0F ;
				}
			}
		}
		resultImage = computeOutput(Seed, Degree);
		return resultImage;
	}
	
	//daugina reiksmes vienodais intervalais
	public Image uniformRGB (Image Img,int Seed) {
		getImagePixels(Img);
		int pixels[] = new int[imageHeight * imageWidth];
		int index1 = 0;
		int rgb[] = new int [3];
		int index = 0;
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				grayPixels[i][j] = grayValues[index];
				index ++;
			}
		}
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth;j++) {

				// For non-negative Seed the remainder keeps red in 0..254; gray 250 with Seed 10
				// gives 260 % 255 = 5.
				rgb[0] = (grayPixels[i][j]+Seed) %255;
				// Blue keeps the gray level itself.
				rgb[2] = grayPixels[i][j];
				// Green is 255 times method2's intensity curve, except that the first band uses 4
				// * gray, which gives 0..124. Gray 100 gives (int)(255 * 0.5625) = 143.
				if (grayPixels[i][j]<(1 << 5))
					rgb[1] = 4*grayPixels[i][j];
				if (grayPixels[i][j]>=(1 << 5) && grayPixels[i][j]<(1 << 6))
					rgb[1] = (int)((255.0F) * (grayPixels[i][j] - (1 << 5)) / (1 << 6));
				if (grayPixels[i][j]>=(1 << 6) && grayPixels[i][j]<3*(1 << 5))
					rgb[1] = (int)((255.0F) * ((180 + 5 * (grayPixels[i][j] - (1 << 6)))/360.0F));
				if (grayPixels[i][j]>=3*(1 << 5) && grayPixels[i][j]<(1 << 7))
					rgb[1] = (int)(255.0F * (float)(0.5 + ((grayPixels[i][j] - 3*(1 << 5))) / 64.0F));
				if (grayPixels[i][j]>=(1 << 7) && grayPixels[i][j]<5*(1 << 5))
					rgb[1] = (int)(255.0F * ((360 - 5 * (grayPixels[i][j] - (1 << 7)))/360.0F));
				if (grayPixels[i][j]>=5*(1 << 5) && grayPixels[i][j]<3*(1 << 6))
					rgb[1] = (int)(255.0F * (1 - (grayPixels[i][j] - 5*(1 << 5)) / 64.0F));
				if (grayPixels[i][j]>=3*(1 << 6) && grayPixels[i][j]<7*(1 << 5))
					rgb[1] = (int)(255.0F * ((180 - 5 * (grayPixels[i][j] - 3*(1 << 6))) / 360.0F));
				if (grayPixels[i][j]>=7*(1 << 5) && grayPixels[i][j]<(1 << 8))
					rgb[1] = (int)(255.0F * (float)(0.5 + ((grayPixels[i][j] - 7*(1 << 5)) / 64.0F)));

				// Alpha 0xff makes every pixel opaque; each channel must stay within 0..255 or it
				// would spill into the neighboring byte.
				pixels[index1] = (0xff000000 | ((rgb[0] << 16) | (rgb[1] << 8) | (rgb[2])));
				index1++;
			}
		}
		// Offset 0 and scan width imageWidth read pixels in the same row-major order they were
		// written.
		Image p = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(imageWidth, imageHeight, pixels, 0, imageWidth)); 
		return p;

	}
	
	//padalina aibe i dvi dalis
	//zemesnes reiksmes palaipsnis padidinamos, auksstesnes yra stabilios
	public Image uniformRGB1 (Image Img,int Seed) {
		getImagePixels(Img);
		int pixels[] = new int[imageHeight * imageWidth];
		int index1 = 0;
		int rgb[] = new int [3];
		int index = 0;
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				grayPixels[i][j] = grayValues[index];
				index ++;
			}
		}
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth;j++){		
				// The three bands [0,32), [32,232) and [232,256) cover every gray level, so red
				// and green in the reused rgb array are always reassigned.
				rgb[2] = grayPixels[i][j];
				// Gray 10 gives red 60 and green 40.
				if (grayPixels[i][j]<(1 << 5)){
					rgb[0] =( grayPixels[i][j] * 6 );
					rgb[1] = (4*grayPixels[i][j]) ;
				}

				// Red stays 192 while green ramps over 200 levels; gray 132 gives (int)(255 * 100
				// / 200) = 127.
				if (grayPixels[i][j]>=(1 << 5) && grayPixels[i][j]<(1 << 5)+200){
					rgb[0] = ( 192 + grayPixels[i][j] * 0 ) ;
					rgb[1] = (int)(( 255.0F ) * ( grayPixels[i][j] -(1 << 5)) / ( 200) ) ;
				}

				// Both channels are set to 255 here, but the modulo below turns green 255 into 0
				// when Seed is 0.
				if (grayPixels[i][j]>=(1 << 5)+200 && grayPixels[i][j]<(1 << 8)){
					rgb[0] = (255 - (grayPixels[i][j] -(1 << 5)-200) * 0) ;
					rgb[1] = (255 - (grayPixels[i][j] -(1 << 5)-200) * 0) ;
				}

				// The remainder keeps green below 255 for non-negative Seed; gray 240 with Seed 10
				// gives (255 + 10) % 255 = 10.
				rgb[1] = (rgb[1]+Seed)%255;
						
				pixels[index1] = (0xff000000 | ((rgb[0] << 16) | (rgb[1] << 8) | (rgb[2]))) ;
				index1++;
			}
		}

		Image p = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(imageWidth, imageHeight, pixels, 0, imageWidth)); 
		return p;
	}
	
	//padalina aibe i tris dalis
	//mazosios reiksmes palaipsnis didinamos
	public Image uniformRGB2 (Image Img,int Seed) {
		getImagePixels(Img);
		int pixels[] = new int[imageHeight * imageWidth];
		int index1 = 0;
		int rgb[] = new int [3];
		int index = 0;
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				grayPixels[i][j] = grayValues[index];
				index ++;
			}
		}
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth;j++){		
				// Bands [0,32), [32,64), [64,232) and [232,256) cover every gray level.
				rgb[2] = grayPixels[i][j];

				if (grayPixels[i][j]<(1 << 5)){
					rgb[0] =( grayPixels[i][j] * 0);
					rgb[1] = (grayPixels[i][j] * 0) ;
				}

				if (grayPixels[i][j]>=(1 << 5) && grayPixels[i][j]<(1 << 6)){
					// Red runs 9..195 across the band. Green uses 4 * gray - 32, not 4 * (gray -
					// 32), so gray 32 gives 18 + 96 = 114 and gray 63 gives 238.
					rgb[0] = ( 9 + (grayPixels[i][j] -(1 << 5)) * 6);
					rgb[1] = ( 18 + (4 * grayPixels[i][j] -(1 << 5)) );
				}

				if (grayPixels[i][j]>=(1 << 6) && grayPixels[i][j]<(1 << 5)+200){
					// Flat plateau: red 201 and green 146 before the Seed shift.
					rgb[0] = ( 201 +(grayPixels[i][j] -(1 << 6)) * 0);
					rgb[1] = (146 +((grayPixels[i][j] -(1 << 6)) * 0));
				}

				if (grayPixels[i][j]>=(1 << 5)+200 && grayPixels[i][j]<(1 << 8)){
					rgb[0] = (255 - (grayPixels[i][j] -(1 << 5)-200) * 0);
					rgb[1] = (255 - (grayPixels[i][j] -(1 << 5)-200) * 0);
				}

				rgb[1] = ( rgb[1]+Seed )%255;
						
				pixels[index1] = (0xff000000 | ((rgb[0] << 16) | (rgb[1] << 8) | (rgb[2]))) ;
				index1++;
			}
		}

		Image p = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(imageWidth, imageHeight, pixels, 0, imageWidth)); 
		return p;
	}

	//padalina aibe i tris dalis
	//vidurine dalis palaipsnis didinama
	public Image uniformRGB3 (Image Img,int Seed) {
		getImagePixels(Img);
		int pixels[] = new int[imageHeight * imageWidth];
		int index1 = 0;
		int rgb[] = new int [3];
		int index = 0;
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				grayPixels[i][j] = grayValues[index];
				index ++;
			}
		}
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth;j++){
				rgb[2] = grayPixels[i][j];
				// Bands [0,64), [64,96), [96,232) and [232,256) cover every gray level.
				if (grayPixels[i][j]<(1 << 6)){
					rgb[0] = (grayPixels[i][j] * 0 );
					rgb[1] = (grayPixels[i][j] * 0 ) ;
				}

				if (grayPixels[i][j]>=(1 << 6) && grayPixels[i][j]<(1 << 5)+64){
					// Gray 80 gives red 20 + 16 * 6 = 116 and green 40 + 64 = 104.
					rgb[0] =( 20 + (grayPixels[i][j] -(1 << 6)) * 6 );
					rgb[1] = (40 + 4*(grayPixels[i][j] -(1 << 6))) ;

				}

				if (grayPixels[i][j]>=(1 << 5)+64 && grayPixels[i][j]<(1 << 5)+200){
					// Plateau of red 212 and green 168 from 96 to 231.
					rgb[0] = (212 + ( grayPixels[i][j] -(1 << 5)-64 ) * 0 );
					rgb[1] = (168 + ( grayPixels[i][j] -(1 << 5)-64 ) * 0 );
				}

				if (grayPixels[i][j]>=(1 << 5)+200 && grayPixels[i][j]<(1 << 8)){
					rgb[0] = ( 255 - (grayPixels[i][j] -(1 << 5)-200) * 0);
					rgb[1] = ( 255 - (grayPixels[i][j] -(1 << 5)-200) * 0);
				}

						
				rgb[1] = ( rgb[1]+Seed )%255;
						
				pixels[index1] =( 0xff000000 | ((rgb[0] << 16) | (rgb[1] << 8) | (rgb[2])));
				index1++;
			}
		}

		Image p = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(imageWidth, imageHeight, pixels, 0, imageWidth)); 
		return p;
	}

	public Image uniformRGB4 (Image Img,int Seed) {
		getImagePixels(Img);
		int pixels[] = new int[imageHeight * imageWidth];
		int index1 = 0;
		int rgb[] = new int [3];
		int index = 0;
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				grayPixels[i][j] = grayValues[index];
				index ++;
			}
		}
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth;j++){
				rgb[2] = grayPixels[i][j];
				// Below 96 red and green are 0, so only the blue gray level shows.
				if (grayPixels[i][j]<(1 << 6) + 32){
					rgb[0] = ( grayPixels[i][j] * 0 );
					rgb[1] = ( grayPixels[i][j] * 0 );
				}

				// The upper edge (1 << 5) + 96 is 128, so this ramp covers 96..127 and red runs
				// 30..216.
				if (grayPixels[i][j]>=(1 << 6)+32 && grayPixels[i][j]<(1 << 5)+96){
					rgb[0] = ( 30 + ( grayPixels[i][j] -(1 << 6)-32 ) * 6 );
					// This evaluates as 60 + 4 * gray - 96, so green runs from 348 at 96 to 472 at
					// 127 before the modulo; gray 96 with Seed 0 wraps to 93.
					rgb[1] = ( 60 + ( 4*grayPixels[i][j] -(1 << 6)-32 )) ;
				}

				if (grayPixels[i][j]>=(1 << 5)+96 && grayPixels[i][j]<(1 << 5)+200){		
					// Plateau of red 222 and green 188 from 128 to 231.
					rgb[0] = ( 222 + (grayPixels[i][j] -(1 << 5)-96) * 0 );
					rgb[1] = ( 188 + (grayPixels[i][j] -(1 << 5)-96) * 0 );
				}

				if (grayPixels[i][j]>=(1 << 5)+200 && grayPixels[i][j]<(1 << 8)){		
					rgb[0] = ( 255 - (grayPixels[i][j] -(1 << 5)-200) * 0 );
					rgb[1] = ( 255 - (grayPixels[i][j] -(1 << 5)-200) * 0 );
				}
							
				// Without this remainder the green values above 255 from the ramp band would spill
				// into the red byte when shifted by 8.
				rgb[1] = ( rgb[1]+Seed )%255;
						
				pixels[index1] = ( 0xff000000 | ((rgb[0] << 16) | (rgb[1] << 8) | (rgb[2]))) ;
				index1++;
			}
		}

		Image p =Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(imageWidth, imageHeight, pixels, 0, imageWidth)); 
		return p;
	}

	public Image uniformRGB5 (Image Img,int Seed) {
		// Red and green are 0 below 128 and ramp from 128 to 159. From 160 to 231, red stays at 232
		// while green ramps again, and both are 255 from 232.
		getImagePixels(Img);
		int pixels[] = new int[imageHeight * imageWidth];
		int index1 = 0;
		int rgb[] = new int [3];
		int index = 0;
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				grayPixels[i][j] = grayValues[index];
				index ++;
			}
		}
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth;j++){		
				rgb[2] = grayPixels[i][j];
				if (grayPixels[i][j]<(1 << 7)){
					rgb[0] =( grayPixels[i][j] * 0 );
					rgb[1] = ( grayPixels[i][j] * 0 ) ;
				}

				if (grayPixels[i][j]>=(1 << 7) && grayPixels[i][j]<(1 << 8) - 96){
					rgb[0] = ( 40 + (grayPixels[i][j] -(1 << 7)) * 6 );
					// Green here is 80 + 4 * gray - 128, so gray 128 gives 464, which the modulo
					// turns into 209 for Seed 0.
					rgb[1] = (80 + (4*grayPixels[i][j] -(1 << 7) ));
				}

				if (grayPixels[i][j]>=(1 << 8)-96 && grayPixels[i][j]<(1 << 5)+200){	
					rgb[0] = ( 232 + (grayPixels[i][j] -(1 << 8) + 96) * 0 );
					// Green is 48 + 4 * gray, so it runs from 688 at 160 to 972 at 231; gray 160
					// wraps to 178 for Seed 0.
					rgb[1] = (208 + (4*grayPixels[i][j] -(1 << 8) +96));
				}

				if (grayPixels[i][j]>=(1 << 5)+200 && grayPixels[i][j]<(1 << 8)){		
					rgb[0] = ( 255 - (grayPixels[i][j] -(1 << 5)-200) * 0 );
					rgb[1] = ( 255 - (grayPixels[i][j] -(1 << 5)-200) * 0 );
				}

				rgb[1] = (rgb[1]+Seed )%255;
				
				pixels[index1] = ( 0xff000000 | ((rgb[0] << 16) | (rgb[1] << 8) | (rgb[2]))) ;
				index1++;
			}
		}

		Image p = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(imageWidth, imageHeight, pixels, 0, imageWidth)); 
		return p;
	}

	public Image uniformRGB6 (Image Img,int Seed) {
		getImagePixels(Img);
		int pixels[] = new int[imageHeight * imageWidth];
		int index1 = 0;
		int rgb[] = new int [3];
		int index = 0;
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				grayPixels[i][j] = grayValues[index];
				index ++;
			}
		}
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth;j++){	
				rgb[2] = grayPixels[i][j];
				// Below 160 red and green are 0.
				if (grayPixels[i][j]<(1 << 7) + 32){
					rgb[0] =( grayPixels[i][j] * 0 );
					rgb[1] = (grayPixels[i][j] * 0) ;
				}

				if (grayPixels[i][j]>=(1 << 7)+32 && grayPixels[i][j]<(1 << 8)-64){
					rgb[0] = ( 51 + (grayPixels[i][j] -(1 << 7)-32 )* 6 );
					// Green equals 4 * gray - 58, so gray 160 gives 582, which wraps to 72 for
					// Seed 0; red runs 51..237.
					rgb[1] = ( 102 + (4*grayPixels[i][j] -(1 << 7)-32)) ;
				}

				if (grayPixels[i][j]>=(1 << 8)-64 && grayPixels[i][j]<(1 << 5)+200){	
					// Plateau of red 243 and green 230 from 192 to 231.
					rgb[0] = ( 243 + ( grayPixels[i][j] -(1 << 8) +64) * 0 ) ;
					rgb[1] = ( 230 + ( grayPixels[i][j] -(1 << 8) +64) * 0 ) ;
				}

				if (grayPixels[i][j]>=(1 << 5)+200 && grayPixels[i][j]<(1 << 8)){		
					rgb[0] = ( 255 - (grayPixels[i][j] -(1 << 5)-200) * 0 );
					rgb[1] = ( 255 - (grayPixels[i][j] -(1 << 5)-200) * 0 );
				}
							
				rgb[1] = ( rgb[1]+Seed )%255;
						
				pixels[index1] = ( 0xff000000 | ((rgb[0] << 16) | (rgb[1] << 8) | (rgb[2]))) ;
				index1++;
			}
		}

		Image p =Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(imageWidth, imageHeight, pixels, 0, imageWidth)); 
		return p;
	}

	public Image uniformRGB7 (Image Img,int Seed) {
		getImagePixels(Img);
		int pixels[] = new int[imageHeight * imageWidth];
		int index1 = 0;
		int rgb[] = new int [3];
		int index = 0;
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				grayPixels[i][j] = grayValues[index];
				index ++;
			}
		}
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth;j++){		
				rgb[2] = grayPixels[i][j];
				// Bands [0,192), [192,224) and [224,256) cover every gray level.
				if (grayPixels[i][j]<(1 << 7) + 64){
					rgb[0] = ( grayPixels[i][j] * 0 );
					rgb[1] = ( grayPixels[i][j] * 0 ) ;
				}

				if (grayPixels[i][j]>=(1 << 7)+64 && grayPixels[i][j] < (1<< 8)-32){
					// Red runs 61..247 and green 122..246, so this band needs no wrap at Seed 0.
					rgb[0] =( 61 + (grayPixels[i][j] -(1 << 7)-64) * 6 );
					rgb[1] = (122 + 4*(grayPixels[i][j] -(1 << 7)-64)) ;
				}

				if (grayPixels[i][j]>=(1 << 8)-32 && grayPixels[i][j]<(1 << 8)){	
					// Both are 255, so green becomes 0 after the modulo when Seed is 0.
					rgb[0] = ( 255 - (grayPixels[i][j] -(1 << 8) +32) * 0 );
					rgb[1] = ( 255 - (grayPixels[i][j] -(1 << 8) +32) * 0 );
				}

				rgb[1] = ( rgb[1]+Seed )%255;
						
				pixels[index1] = ( 0xff000000 | ((rgb[0] << 16) | (rgb[1] << 8) | (rgb[2]))) ;
				index1++;
			}
		}

		Image p =Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(imageWidth, imageHeight, pixels, 0, imageWidth));
		return p;
	}

	public Image uniformRGB8 (Image Img,int Seed) {
		getImagePixels(Img);
		int pixels[] = new int[imageHeight * imageWidth];
		int index1 = 0;
		int rgb[] = new int [3];
		int index = 0;
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				grayPixels[i][j] = grayValues[index];
				index ++;
			}
		}
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth;j++){		
				rgb[2] = grayPixels[i][j];
				// Only gray 224..255 gets any red or green.
				if (grayPixels[i][j]<(1 << 7) + 96){
					rgb[0] =( grayPixels[i][j] * 0 );
					rgb[1] = ( grayPixels[i][j] * 0 ) ;
				}

				if (grayPixels[i][j]>=(1 << 7)+96 && grayPixels[i][j]<(1 << 8)){
					rgb[0] = (64 + (grayPixels[i][j] -(1 << 7)-96) * 6 );
					// Green equals 4 * gray - 96, so gray 224 gives 800, which wraps to 35 for
					// Seed 0; red runs 64..250.
					rgb[1] = (128 + (4*grayPixels[i][j] -(1 << 7)-96)) ;
				}

				rgb[1] = ( rgb[1]+Seed )%255;
				
				pixels[index1] = ( 0xff000000 | ((rgb[0] << 16) | (rgb[1] << 8) | (rgb[2]))) ;
				index1++;
			}
		}

		Image p = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(imageWidth, imageHeight, pixels, 0, imageWidth)); 
		return p;
	}
	
	//keicia taisykles pagal hue kanale paimtas reiksmes
	public Image computeOutput(int Seed, int Degree) {
		// The buffer starts at 0, so a Degree other than 1, 2 or 3 leaves every pixel 0, which is
		// transparent black because its alpha bits are 0.
		int pixels[] = new int [imageHeight*imageWidth];
		int index1 = 0;
		int rgb[] = new int [3];
		for(int i=0;i<imageHeight;i++) {
			for(int j=0;j<imageWidth; j++) {
				// The cast applies to Seed, so the division is in float: hue 0.5 with Seed 51
				// becomes (0.5 + 0.2) / 2 = 0.35. The result is written back into hue, so a second
				// call without refilling blends the already blended value again.
				hue[i][j] = ((hue[i][j]+(float)Seed/255)/2.0F);
				if (Degree == 1){
					// HSBtoRGB returns a packed 0xffRRGGBB value; only its red and green bytes are
					// kept.
					rgb[0] = (Color.HSBtoRGB(hue[i][j], saturation[i][j], intensity[i][j]) >> 16) & 255 ; 
					rgb[1] = (Color.HSBtoRGB(hue[i][j], saturation[i][j], intensity[i][j]) >> 8) & 255 ; 
					// Blue is replaced by the gray level in all three modes.
					rgb[2] = grayPixels[i][j]& 255 ;
					pixels[index1] = (0xff000000 | ((rgb[0] << 16) | (rgb[1] << 8) | (rgb[2])));
				}
				else if (Degree == 2){
					// L is hue * 100, and a and b both equal 256 * intensity - 128, so intensity
					// 0.5 gives a = b = 0 and intensity 1 gives 128. The blue that comes back from
					// Lab is then replaced by the gray level.
					rgb = LABtoRGB(hue[i][j]*100.0F,(256.0F * intensity[i][j]) - 128.0F  ,(256.0F * intensity[i][j]) - 128.0F  );
					rgb[2] = grayPixels[i][j];
					pixels[index1] = (0xff000000 | ((rgb[0] << 16) | (rgb[1] << 8) | (rgb[2])));
				}
				else if (Degree == 3){
					// invertedRGB returns a new array; rgb now points to it before its blue entry
					// is overwritten.
					rgb = invertedRGB(hue[i][j],saturation[i][j],intensity[i][j]);
					rgb[2] = grayPixels[i][j];
					pixels[index1] = (0xff000000 | ((rgb[0] << 16) | (rgb[1] << 8) | (rgb[2])));

				}

				index1++;
			}	
		}
		// Row-major with scan width imageWidth, matching how index1 advanced.
		Image p = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(imageWidth, imageHeight, pixels, 0, imageWidth));
		return p;
	}
	
		
	/**
	 * Reference white with Y scaled to 100; LABtoXYZ multiplies by whichever array whitePoint
	 * names.
	 */
	public double[] D65 = {95.0429, 100.0, 108.89};                //Revised CIE XYZ conversion values
	public double[] D75 = {94.9722, 100.0, 122.6394};
	/**
	 * whitePoint refers to the D65 array itself, so every Lab conversion uses D65 unless this
	 * field is reassigned.
	 */
	public double[] whitePoint = D65;
	
	// Conversion Matrices                
	public double[][] Mi = {{3.2406,-1.5372,-0.4986},{-0.9689,1.8758,0.0415},{0.0557,-0.2040,1.0570}};

	// LAB --> RGB
	public int[] LABtoRGB(double L, double a, double b) {
		// For example L = 100 with a = b = 0 gives XYZ equal to the white point and, after
		// XYZtoRGB, about (255, 255, 255).
		return XYZtoRGB(LABtoXYZ(L, a, b));
	}

	//LAB --> XYZ
	public double[] LABtoXYZ(double L, double a, double b) {

		// This inverts CIE Lab. fw feeds Y, fx feeds X and fz feeds Z. Each value is cubed when
		// its cube exceeds 0.008856; otherwise the linear segment (f - 16 / 116) / 7.787 is used.
		double[] XYZ = new double[3];

		// For L = 50, fw = 66 / 116 ≈ 0.569, whose cube 0.184 passes the threshold, so Y ≈ 18.4.
		double fw = ((L + 16.0) / 116.0);
		double fx = a / 500.0 + fw;
		double fz = fw - b / 200.0;
		double fwCubed = Math.pow(fw, 3.0);
		double fxCubed = Math.pow(fx, 3.0);
		double fzCubed = Math.pow(fz, 3.0);

		if (fwCubed > 0.008856) {fw = fwCubed;} else {fw = (fw - 16.0 / 116.0) / 7.787;}
		if (fxCubed > 0.008856) {fx = fxCubed;} else {fx = (fx - 16.0 / 116.0) / 7.787;}
		if (fzCubed > 0.008856) {fz = fzCubed;} else {fz = (fz - 16.0 / 116.0) / 7.787;}

		// Each normalized value is scaled by the matching component of the reference white.
		XYZ[0] = fx * whitePoint[0];
		XYZ[1] = fw * whitePoint[1];
		XYZ[2] = fz * whitePoint[2];

		return XYZ;
	}

	//XYZ --> RGB
	public int[] XYZtoRGB(double X, double Y, double Z)
	{
		int [] rgb = new int [3];

		// Division by 100 brings the inputs to the scale of the white point with Y = 1.
		double x2 = (X / 100.0);                    
		double y2 = (Y / 100.0);                    
		double z2 = (Z / 100.0);                    

		// Rows of Mi give linear red, green and blue as weighted sums of X, Y and Z (the usual
		// XYZ-to-linear-sRGB matrix).
		double sred = (x2 * Mi[0][0] + y2 * Mi[0][1] + z2 * Mi[0][2]);
		double green = (x2 * Mi[1][0] + y2 * Mi[1][1] + z2 * Mi[1][2]);
		double blue = (x2 * Mi[2][0] + y2 * Mi[2][1] + z2 * Mi[2][2]);

		// sRGB transfer curve: values above 0.0031308 use 1.055 * v^(1/2.4) - 0.055, smaller ones
		// use 12.92 * v. Linear 0.2 becomes about 0.485, which gives 124 after scaling.
		if (sred > 0.0031308) {
			sred= (1.055 * (Math.pow(sred, 0.4166666666666667))) - 0.055;
		} else {
			sred= (12.92 * sred);
		}
		if (green > 0.0031308) {
			green = (1.055 * (Math.pow(green, 0.4166666666666667))) - 0.055;
		} else {
			green = (12.92 * green);
		}

		if (blue > 0.0031308) {
			blue = (1.055 * (Math.pow(blue, 0.4166666666666667))) - 0.055;
		} else {
			blue = (12.92 * blue);
		}

		// Colours outside the sRGB gamut give values below 0, which become 0, or above 1, which
		// become 1.
		sred = (sred < 0) ? 0 : Math.min(sred, 1);
		green = (green < 0) ? 0 : Math.min(green, 1);
		blue = (blue < 0) ? 0 : Math.min(blue, 1);

		// Values are rounded, not truncated, to 0..255.
		rgb[0] = (int)(Math.round(sred * 255.0));
		rgb[1] = (int)(Math.round(green * 255.0));
		rgb[2] = (int)(Math.round(blue * 255.0));

		return rgb;
	}

	// XYZ --> RGB
	public int[] XYZtoRGB(double[] XYZ) {
		// Array form, so that LABtoRGB can pass LABtoXYZ's result straight through.
		return XYZtoRGB(XYZ[0], XYZ[1], XYZ[2]);
	}
	
	// Inverts the three channels and scales them to [0,255]
	public int [] invertedRGB(double hue,double  saturation, double intensity) {
		int [] rgb = new int[3];

		// Each value is truncated after inversion: hue 0.35 gives (int) 165.75 = 165. Inputs in
		// 0..1 give 0..255.
		int red = (int)(255.0 * (1.0 - hue));
		int green = (int)(255.0 * (1.0 - saturation));
		int blue = (int)(255.0 * (1.0 - intensity));
		
		rgb[0] = red;
		rgb[1]= green;
		rgb[2] = blue;
		
		return rgb;
	}
	
	// skaiciuoja rgb kanalu reiksmes nariuose pagal jo reiksmes
	public void getImagePixels(Image Img) {
		// The image must already be loaded: with a null observer getHeight and getWidth return -1
		// while the size is unknown, and the array allocations below then fail.
		imageHeight = Img.getHeight(null);
		imageWidth = Img.getWidth(null);

		grayValues = new int[imageHeight * imageWidth];
		grayPixels = new int[imageHeight][imageWidth];
		hue = new float[imageHeight][imageWidth];
		saturation = new float[imageHeight][imageWidth];
		intensity = new float[imageHeight][imageWidth];

		int[] pixels = new int[imageHeight * imageWidth];
		// Grabs the whole image into pixels in the default ARGB layout, row-major with scan width
		// imageWidth.
		PixelGrabber pGrabber = new PixelGrabber(Img, 0, 0, imageWidth, imageHeight, pixels, 0, imageWidth); 
		// grabPixels blocks until the grab ends. If it is interrupted the exception is ignored,
		// and any entries not yet filled stay 0 and give gray 0.
		try {
			pGrabber.grabPixels(); 
		} catch (InterruptedException e) {
		} 
		// Alpha is ignored. The weights sum to 1.0, so results stay within 0..255; (100, 200, 50)
		// gives 112 + 33 + 5.5 = 150.5, truncated to 150.
		for(int index = 0; index < imageHeight * imageWidth; index++){
			int color1 = pixels[index];
			int red = (color1 >> 16) & 0xff;
			int green = (color1 >> 8) &  0xff;
			int blue = color1  & 0xff;
			
			//0,33 * red + 0,56 * green + 0,11 * blue - vidutine formule
			grayValues[index]= (int)(0.56 * green + 0.33 * red + 0.11 * blue);
		}
	}
}
