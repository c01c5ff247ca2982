/*
 * Converts shape formatting between a hashtable keyed by single-bit integers and the EvInterface
 * shape calls, and fills shadow, bevel and 3D rotation structures from preset numbers.
 * setShapeInfo folds the present entries into one bit mask and passes every structure slot to
 * ISetShapeProperty in a single call. getShapeInfo works the other way: it calls one interface
 * getter per requested bit and stores each result under that bit's own value as the key. The three
 * preset helpers write into the structure the caller passes and return that same object. No state
 * is kept between calls; the class has only its two logging constants.
 */
package com.privenex.office.evengine;

import com.privenex.common.util.CMLog;

import java.util.Hashtable;

/**
 * Every method is static and nothing here is instance state, so callers use the class without
 * creating it; implementing the E interfaces brings their constants into scope, although the
 * bodies below use plain numeric literals.
 */
public class EvShapeInterfaceUtil implements E.EV_SHAPE_FORMAT_SELECTOR, E.EV_SHAPE_SHADOW_PRESET, E.EV_SHAPE_3DFORMAT_BEVELTYPE_PRESET, E.EV_SHAPE_3DROTATION_PRESET{
	
	private static final String LOG_TAG = "SHAPE";
	/**
	 * Compile-time false, so the TraceLog call in setShapeInfo is skipped; setting it true logs
	 * the contents of every table passed in before it is applied.
	 */
	private static final boolean LOG_TRACE = false;
	
	/* [IN] [SHAPE INFO] */
	public static void setShapeInfo(EvInterface aInterface, Hashtable<Integer, Object> shapeInfo){
		
		// A null or empty table returns before anything is sent, so the interface sees no call at
		// all rather than a call with an empty mask.
		if (shapeInfo == null || shapeInfo.isEmpty())
			return;
		
		if(LOG_TRACE) TraceLog(shapeInfo);
		
		// Each table key is a single bit (1, 2, 4 … 65536), and the same bit is OR-ed into this
		// mask when that key holds a non-null value, so the mask tells the receiver which of the
		// slots below are meaningful.
		int nFormatSelector = 0;
		// Slots whose key is absent stay null and are passed as null alongside a mask bit of 0 for
		// that slot.
		EV.SHAPE_QUICK_STYLE stQuickStyle = null;
		EV.SHAPE_FILL stFill = null;
		EV.SHAPE_LINE_COLOR stLineColor = null;
		EV.SHAPE_LINE_STYLE stLineStyle = null;
		EV.SHAPE_SHADOW stShadow = null; 
		EV.SHAPE_REFLECTION stReflection = null;
		EV.SHAPE_GLOW stGlow = null;
		EV.SHAPE_SOFTEDGE stSoftEdge = null;
		EV.SHAPE_3D_FORMAT st3DFormat = null;
		EV.SHAPE_3D_ROTATION st3DRotation = null;
		EV.SHAPE_PICTURE_CORRECTION stPictureCorrection = null;
		EV.SHAPE_PICTURE_COLOR stPictureColor = null;
		EV.SHAPE_ARTISTIC_EFFECT stArtisticEffect = null;
		EV.SHAPE_CROPPING stCropping = null;
		EV.SHAPE_SIZE stSize = null;
		EV.SHAPE_LOCATION stLocation = null; 
		EV.SHAPE_TEXTBOX stTextbox = null;
		
		// Quick Style
		if( shapeInfo.get(1) != null ) {
			// Example: a table holding only keys 2 and 16 gives mask 2 | 0x10 = 0x12 (18), with
			// stFill and stShadow set and all other slots null.
			nFormatSelector = nFormatSelector | 1;
			// The cast trusts the caller to store the matching structure type under each key; a
			// different type here throws ClassCastException before any property is applied.
			stQuickStyle = (EV.SHAPE_QUICK_STYLE)shapeInfo.get(1);
		}			
		
		// Fill
		if( shapeInfo.get(2) != null ) {
			nFormatSelector = nFormatSelector | 2;			
			stFill = (EV.SHAPE_FILL)shapeInfo.get(2);
		}
		
		// Line color
		if( shapeInfo.get(4) != null ) {
			nFormatSelector = nFormatSelector | 4;
			stLineColor = (EV.SHAPE_LINE_COLOR)shapeInfo.get(4);			
		}
		
		// Line style
		if( shapeInfo.get(8) != null ) {
			nFormatSelector = nFormatSelector | 8;
			stLineStyle = (EV.SHAPE_LINE_STYLE)shapeInfo.get(8);			
		}
		
		// Shadow
		if( shapeInfo.get(16) != null ) {
			nFormatSelector = nFormatSelector | 0x10;
			stShadow = (EV.SHAPE_SHADOW)shapeInfo.get(16);			
		}
		
		// Reflection
		if( shapeInfo.get(32) != null ) {
			nFormatSelector = nFormatSelector | 0x20;
			stReflection = (EV.SHAPE_REFLECTION)shapeInfo.get(32);
		}
		
		
		// Glow
		if( shapeInfo.get(64) != null ) {
			nFormatSelector = nFormatSelector | 0x40; 
			stGlow = (EV.SHAPE_GLOW)shapeInfo.get(64);			
		}
		
		// SoftEdge
		if( shapeInfo.get(128) != null ) {
			nFormatSelector = nFormatSelector | 0x80;
			stSoftEdge = (EV.SHAPE_SOFTEDGE)shapeInfo.get(128);
		}
			
		// 3D Format
		if( shapeInfo.get(256) != null ) {
			nFormatSelector = nFormatSelector | 0x100;
			st3DFormat = (EV.SHAPE_3D_FORMAT)shapeInfo.get(256);
		}
		
		// 3D Rotation
		if( shapeInfo.get(512) != null ) {
			nFormatSelector = nFormatSelector | 0x200; 
			st3DRotation = (EV.SHAPE_3D_ROTATION)shapeInfo.get(512);
		}		
		
		// Picture Correction
		if( shapeInfo.get(1024) != null ) {
			nFormatSelector = nFormatSelector | 0x400;
			stPictureCorrection = (EV.SHAPE_PICTURE_CORRECTION)shapeInfo.get(1024);
		}
		
		// Picture Color
		if( shapeInfo.get(2048) != null ) {
			nFormatSelector = nFormatSelector | 0x800;
			stPictureColor = (EV.SHAPE_PICTURE_COLOR)shapeInfo.get(2048);
		}
		
		// Artistic Effect
		if( shapeInfo.get(4096) != null ) {
			nFormatSelector = nFormatSelector | 0x1000;
			stArtisticEffect = (EV.SHAPE_ARTISTIC_EFFECT)shapeInfo.get(4096);
		}
		
		// Cropping
		if( shapeInfo.get(8192) != null ) {
			nFormatSelector = nFormatSelector | 0x2000;
			stCropping = (EV.SHAPE_CROPPING)shapeInfo.get(8192);
		}
		
		// Size
		if( shapeInfo.get(16384) != null ) {
			nFormatSelector = nFormatSelector | 0x4000;
			stSize = (EV.SHAPE_SIZE)shapeInfo.get(16384);
		}
		
		// Location
		if( shapeInfo.get(32768) != null ) {
			nFormatSelector = nFormatSelector | 0x8000;
			stLocation = (EV.SHAPE_LOCATION)shapeInfo.get(32768);
		}
		
		// Text Box
		if( shapeInfo.get(65536) != null ) {
			nFormatSelector = nFormatSelector | 0x10000;
			stTextbox = (EV.SHAPE_TEXTBOX)shapeInfo.get(65536);
		}
		
		// Keys outside these seventeen bits are ignored, so a table holding only, say, key 3
		// leaves the mask at 0 and skips the interface call.
		if( nFormatSelector != 0 ) {
			aInterface.ISetShapeProperty(nFormatSelector, stQuickStyle, stFill, stLineColor, stLineStyle, stShadow, 
					stReflection, stGlow, stSoftEdge, st3DFormat, st3DRotation, stPictureCorrection, stPictureColor, 
					stArtisticEffect, stCropping, stSize, stLocation, stTextbox);
		}
		
		
	}
	
	/* [OUT] [SHAPE INFO] */
	public static Hashtable<Integer, Object> getShapeInfo(EvInterface aInterface, int nReqFormatSelector){
		
		// A zero request returns null rather than an empty table, so callers must check for null
		// before reading entries.
		if( nReqFormatSelector == 0)
			return null;
		
		// Results are keyed by the bit value itself, so a request of 0x12 yields entries under
		// keys 2 and 16, the same layout setShapeInfo reads.
		Hashtable<Integer, Object> shapeInfo = new Hashtable<Integer, Object>();

		// Each test masks one bit and checks for a positive result; none of the bits tested is the
		// int sign bit, so the comparison with 0 is exact for them.
		if( (nReqFormatSelector & 1) > 0 ) {
			EV.SHAPE_QUICK_STYLE stQuickStyle = aInterface.IGetShapeQuickStyleInfo();
			shapeInfo.put(1, stQuickStyle);
		}
		
		if( (nReqFormatSelector & 2) > 0 ) {
			EV.SHAPE_FILL stFill = aInterface.IGetShapeFillInfo();
			shapeInfo.put(2, stFill);
		}
		
		if( (nReqFormatSelector & 4) > 0 ) {
			EV.SHAPE_LINE_COLOR stLineColor = aInterface.IGetShapeLineColorInfo();
			shapeInfo.put(4, stLineColor);
		}
		
		if( (nReqFormatSelector & 8) > 0 ) {
			EV.SHAPE_LINE_STYLE stLineStyle = aInterface.IGetShapeLineStyleInfo();
			shapeInfo.put(8, stLineStyle);
		}
		
		if( (nReqFormatSelector & 0x10) > 0 ) {
			EV.SHAPE_SHADOW stShadow = aInterface.IGetShapeShadowInfo() ;
			shapeInfo.put(16, stShadow);
		}
		
		if( (nReqFormatSelector & 0x20) > 0 ) {
			EV.SHAPE_REFLECTION stReflection = aInterface.IGetShapeReflectionInfo();
			shapeInfo.put(32, stReflection);
		}		
		
		if( (nReqFormatSelector & 0x40) > 0 ) {
			EV.SHAPE_GLOW stGlow = aInterface.IGetShapeGlowInfo();
			shapeInfo.put(64, stGlow);
		}
		
		if( (nReqFormatSelector & 0x80) > 0 ) {
			EV.SHAPE_SOFTEDGE stSoftEdge = aInterface.IGetShapeSoftEdgeInfo();
			shapeInfo.put(128, stSoftEdge);
		}

		if( (nReqFormatSelector & 0x100) > 0 ) {
			EV.SHAPE_3D_FORMAT st3DFormat = aInterface.IGetShape3DFormatInfo();
			shapeInfo.put(256, st3DFormat);
		}		
		
		if( (nReqFormatSelector & 0x200) > 0 ) {
			EV.SHAPE_3D_ROTATION st3DRotation = aInterface.IGetShape3DRotationInfo();
			shapeInfo.put(512, st3DRotation);
		}			
		
		if( (nReqFormatSelector & 0x400) > 0 ) {
			EV.SHAPE_PICTURE_CORRECTION stPictureCorrection = aInterface.IGetShapePictureCorrectionInfo();
			shapeInfo.put(1024, stPictureCorrection);
		}
		
		// Each getter runs only when its bit is requested, and the getters run in bit order,
		// lowest first.
		if( (nReqFormatSelector & 0x2000) > 0 ) {
			EV.SHAPE_CROPPING stCropping = aInterface.IGetShapeCroppingInfo();
			shapeInfo.put(8192, stCropping);
		}
		
		if( (nReqFormatSelector & 0x4000) > 0 ) {
			EV.SHAPE_SIZE stSize = aInterface.IGetShapeSizeInfo();
			shapeInfo.put(16384, stSize);
		}
		
		// The table holds one entry for each requested bit that has a branch above; other
		// requested bits add nothing.
		return shapeInfo;
	}
	
	/**
	 * Writes one debug line per known key present in the table, between an info-level start and
	 * end marker; it only reads the table and changes nothing.
	 */
	private static void TraceLog(Hashtable<Integer, Object> shapeInfo) {
		if(shapeInfo != null) {
			CMLog.i(LOG_TAG, "---------- [ShapeInfo] START ----------");
			// Each branch checks its key again before casting, so the checks are independent and
			// several entries can be logged in one pass.
			if( shapeInfo.get(1) != null ) {				
				EV.SHAPE_QUICK_STYLE info = (EV.SHAPE_QUICK_STYLE)shapeInfo.get(1);
				CMLog.d(LOG_TAG, "QuickStyleInfo " + 
						"[nQuickStyleFrameType : " + info.nQuickStyleFrameType + " , " +
						"nShapePreset : " + info.nShapePreset + " , " +
						"nLinePreset : " + info.nLinePreset + " , " +
						"nPicturePreset : " + info.nPicturePreset + "]");
			} if( shapeInfo.get(2) != null ) {
				EV.SHAPE_FILL info = (EV.SHAPE_FILL)shapeInfo.get(2);
				// The fill entry is logged only when its picture/texture detail is present,
				// because the log line reads two fields from that nested object.
				if( info.stPictureTextureDetail != null  ) {
					CMLog.d(LOG_TAG, "fillInfo " + 
							"[nFillSelector : " + info.nFillSelector + " , " +
							"nPictureTextureSelector : " + info.stPictureTextureDetail.nPictureTextureSelector + " , " +
							"nPictureTextureType : " + info.stPictureTextureDetail.nPictureTextureType + "]");
				}
			} if( shapeInfo.get(4) != null ) {
				EV.SHAPE_LINE_COLOR info = (EV.SHAPE_LINE_COLOR)shapeInfo.get(4);
				CMLog.d(LOG_TAG, "LineColorInfo " + 
						"[nLineColorSelector : " + info.nLineColorSelector + " , " +
						"nSolidColor : " + Long.toHexString(info.nSolidColor) + " , " +
						"nSolidTransparency : " + info.nSolidTransparency + " , " +
						"nGradientPresetColors : " + info.nGradientPresetColors + " , " +
						"nGradientType : " + info.nGradientType + " , " +
						"nGradientDirection : " + info.nGradientDirection + " , " +
						"nGradientStopNumbers : " + info.nGradientStopNumbers + "]");
			} if( shapeInfo.get(8) != null ) {
				EV.SHAPE_LINE_STYLE info = (EV.SHAPE_LINE_STYLE)shapeInfo.get(8);
				CMLog.d(LOG_TAG, "LineStyleInfo " + 
						"[nWidth : " + info.nWidth + " , " +
						"nCompoundType : " + info.nCompoundType + " , " +
						"nDashType : " + info.nDashType + " , " +
						"nCapType : " + info.nCapType + " , " +
						"nJoinType : " + info.nJoinType + "]");
				// The arrow line reads fields of stArrow directly, so a line-style entry is
				// expected to carry a non-null stArrow when tracing is on.
				CMLog.d(LOG_TAG, "LineStyleInfo ArrowInfo " + 
						"[nBeginType : " + info.stArrow.nBeginType + " , " +
						"nEndType : " + info.stArrow.nEndType + " , " +
						"nBeginSize : " + info.stArrow.nBeginSize + " , " +
						"nEndSize : " + info.stArrow.nEndSize + "]");
			} if( shapeInfo.get(16) != null ) {
				EV.SHAPE_SHADOW info = (EV.SHAPE_SHADOW)shapeInfo.get(16);
				CMLog.d(LOG_TAG, "ShadowInfo " + 
						"[nPreset : " + info.nPreset + " , " +
						"nColor : " + Long.toHexString(info.nColor) + " , " +
						"nTransparency : " + info.nTransparency + " , " +
						"nSize : " + info.nSize + " , " +
						"nBlur : " + info.nBlur + " , " +
						"nAngle : " + info.nAngle + " , " +
						"nDistance : " + info.nDistance + "]");
			} if( shapeInfo.get(32) != null ) {
				EV.SHAPE_REFLECTION info = (EV.SHAPE_REFLECTION)shapeInfo.get(32);
				CMLog.d(LOG_TAG, "ReflectionInfo " + 
						"[nPreset : " + info.nPreset + " , " +
						"nTransparency : " + info.nTransparency + " , " +
						"nSize : " + info.nSize + " , " +
						"nDistance : " + info.nDistance + " , " +
						"nBlur : " + info.nBlur + "]");
			} if( shapeInfo.get(64) != null ) {
				EV.SHAPE_GLOW info = (EV.SHAPE_GLOW)shapeInfo.get(64);
				CMLog.d(LOG_TAG, "GlowInfo " + 
						"[nPreset : " + info.nPreset + " , " +
						"nColor : " + Long.toHexString(info.nColor) + " , " +
						"nSize : " + info.nSize + " , " +
						"nTransparency : " + info.nTransparency + "]");				
			} if( shapeInfo.get(128) != null ) {
				EV.SHAPE_SOFTEDGE info = (EV.SHAPE_SOFTEDGE)shapeInfo.get(128);
				CMLog.d(LOG_TAG, "SoftEdgeInfo " + 
						"[nPreset : " + info.nPreset + " , " +
						"nSize : " + info.nSize + "]");
			} if( shapeInfo.get(256) != null ) {
				EV.SHAPE_3D_FORMAT info = (EV.SHAPE_3D_FORMAT)shapeInfo.get(256);
				CMLog.d(LOG_TAG, "3DFormatInfo " + 
						"[nBevelTopType : " + info.nBevelTopType + " , " +
						"nBevelTopWidth : " + info.nBevelTopWidth + " , " +
						"nBevelTopHeight : " + info.nBevelTopHeight + " , " +						
						"nBevelBottomType : " + info.nBevelBottomType + " , " +
						"nBevelBottomWidth : " + info.nBevelBottomWidth + " , " +
						"nBevelBottomHeight : " + info.nBevelBottomHeight + " , " +
						"nDepthColor : " + Long.toHexString(info.nDepthColor) + " , " +
						"nBackDepth : " + info.nBackDepth + " , " + 
						"nContourColor : " + Long.toHexString(info.nContourColor) + " , " +						
						"nContourSize : " + info.nContourSize + " , " +
						"nSurfaceMaterial : " + info.nSurfaceMaterial + " , " +
						"nSurfaceLight : " + info.nSurfaceLight + " , " + 
						"nSurfaceAngle : " + info.nSurfaceAngle + "]");
			} if( shapeInfo.get(512) != null ) {
				EV.SHAPE_3D_ROTATION info = (EV.SHAPE_3D_ROTATION)shapeInfo.get(512);
				CMLog.d(LOG_TAG, "3DRotationInfo " + 
						"[nPreset : " + info.nPreset + " , " +
						"n3DCameraType : " + info.n3DCameraType + " , " +
						"nXRotation : " + info.nXRotation + " , " +
						"nYRotation : " + info.nYRotation + " , " +
						"nZRotation : " + info.nZRotation + " , " +						
						"nPerspectiveAngle : " + info.nPerspectiveAngle + " , " +
						"nObjectPos : " + info.nObjectPos + "]");				
			} if( shapeInfo.get(1024) != null ) {
				EV.SHAPE_PICTURE_CORRECTION info = (EV.SHAPE_PICTURE_CORRECTION)shapeInfo.get(1024);
				CMLog.d(LOG_TAG, "PictureCorrectionInfo " + 
						"[nSoftenSharpen : " + info.nSoftenSharpen + " , " +
						"nBrightness : " + info.nBrightness + " , " +
						"nContrast : " + info.nContrast + "]");
			}
			// These keys are logged by name only, without any of their fields.
			if( shapeInfo.get(2048) != null ) {
				CMLog.d(LOG_TAG, "PictureColorInfo " );
			}
			if( shapeInfo.get(4096) != null ) {
				CMLog.d(LOG_TAG, "ArtisticEffectInfo " );
			}
			if( shapeInfo.get(8192) != null ) {
				CMLog.d(LOG_TAG, "CroppingInfo " );
			}
			if( shapeInfo.get(16384) != null ) {
				EV.SHAPE_SIZE info = (EV.SHAPE_SIZE)shapeInfo.get(16384);
				CMLog.d(LOG_TAG, "SizeInfo " + 
						"[nWidth : " + info.nWidth + " , " +
						"nHeight : " + info.nHeight + " , " +
						"bFlip : " + info.bFlip + " , " +
						"bMirror : " + info.bMirror + " , " +
						"nRotation : " + info.nRotation + "]");
			}
			if( shapeInfo.get(32768) != null ) {
				CMLog.d(LOG_TAG, "LocationInfo " );
			}
			if( shapeInfo.get(65536) != null ) {
				CMLog.d(LOG_TAG, "TextboxInfo " );
			}
			// The end marker is written whether or not any known key was found.
			CMLog.i(LOG_TAG, "---------- [ShapeInfo] END ----------");
		}		
	}
	
	
	/**
	 * Overwrites every field of pShadow listed at the end with values chosen by nPreset and
	 * returns the same object, so the caller's structure is changed in place.
	 */
	public static EV.SHAPE_SHADOW getShadowInfo(EV.SHAPE_SHADOW pShadow, int nPreset) {
		// These starting values are what the default branch leaves, so an unknown preset gives a
		// zero color and zero for every numeric field.
		long nColor = 0x00000000;
		int nTransparency = 0;
		float nSize = 0.0f;
		float nBlur = 0.0f;
		float nAngle = 0.0f;
		float nDistance  = 0.0f;		
		
		switch( nPreset  ) {
		// Presets 0, 1 and 25 set identical values: black color with transparency, size, blur,
		// angle and distance all zero.
		case 0:		
			nColor = 0xFF000000;
			nTransparency = 0;
			nSize = 0.0f;
			nBlur = 0.0f;			
			nAngle = 0.0f;				
			nDistance  = 0.0f;		
			break;
		case 1:
			nColor = 0xFF000000;
			nTransparency = 0;
			nSize = 0.0f;
			nBlur = 0.0f;			
			nAngle = 0.0f;				
			nDistance  = 0.0f;			
			break;
		// Presets 2 to 9 share transparency 60, size 100, blur 4 and distance 3 and differ only in
		// angle; preset 6, for example, gives angle 45.
		case 2:
			nColor = 0xFF000000;
			nTransparency = 60;
			nSize = 100.0f;
			nBlur = 4.0f;									
			nAngle = 180.0f;				
			nDistance  = 3.0f;
			break;
		case 3:
			nColor = 0xFF000000;
			nTransparency = 60;
			nSize = 100.0f;
			nBlur = 4.0f;									
			nAngle = 0.0f;				
			nDistance  = 3.0f;
			break;
		case 4:
			nColor = 0xFF000000;
			nTransparency = 60;
			nSize = 100.0f;
			nBlur = 4.0f;									
			nAngle = 270.0f;				
			nDistance  = 3.0f;
			break;
		case 5:
			nColor = 0xFF000000;
			nTransparency = 60;
			nSize = 100.0f;
			nBlur = 4.0f;									
			nAngle = 90.0f;				
			nDistance  = 3.0f;
			break;
		case 6:
			nColor = 0xFF000000;
			nTransparency = 60;
			nSize = 100.0f;
			nBlur = 4.0f;									
			nAngle = 45.0f;				
			nDistance  = 3.0f;
			break;
		case 7:
			nColor = 0xFF000000;
			nTransparency = 60;
			nSize = 100.0f;
			nBlur = 4.0f;									
			nAngle = 135.0f;				
			nDistance  = 3.0f;
			break;
		case 8:
			nColor = 0xFF000000;
			nTransparency = 60;
			nSize = 100.0f;
			nBlur = 4.0f;									
			nAngle = 315.0f;				
			nDistance  = 3.0f;
			break;
		case 9:
			nColor = 0xFF000000;
			nTransparency = 60;
			nSize = 100.0f;
			nBlur = 4.0f;									
			nAngle = 225.0f;				
			nDistance  = 3.0f;
			break;
		// Preset 10 has size 102 and blur 5 with zero angle and distance, so the shadow sits
		// directly under the shape rather than being offset.
		case 10:
			nColor = 0xFF000000;
			nTransparency = 60;
			nSize = 102.0f;
			nBlur = 5.0f;									
			nAngle = 0.0f;				
			nDistance  = 0.0f;
			break;
		// Presets 11 to 18 share transparency 50, size 0, blur 5 and distance 4 and differ only in
		// angle, in the same angle order as 2 to 9.
		case 11:
			nColor = 0xFF000000;
			nTransparency = 50;
			nSize = 0.0f;
			nBlur = 5.0f;									
			nAngle = 180.0f;				
			nDistance  = 4.0f;
			break;
		case 12:
			nColor = 0xFF000000;
			nTransparency = 50;
			nSize = 0.0f;
			nBlur = 5.0f;									
			nAngle = 0.0f;				
			nDistance  = 4.0f;
			break;
		case 13:
			nColor = 0xFF000000;
			nTransparency = 50;
			nSize = 0.0f;
			nBlur = 5.0f;									
			nAngle = 270.0f;				
			nDistance  = 4.0f;
			break;
		case 14:
			nColor = 0xFF000000;
			nTransparency = 50;
			nSize = 0.0f;
			nBlur = 5.0f;									
			nAngle = 90.0f;				
			nDistance  = 4.0f;
			break;
		case 15:
			nColor = 0xFF000000;
			nTransparency = 50;
			nSize = 0.0f;
			nBlur = 5.0f;									
			nAngle = 45.0f;				
			nDistance  = 4.0f;
			break;
		case 16:
			nColor = 0xFF000000;
			nTransparency = 50;
			nSize = 0.0f;
			nBlur = 5.0f;									
			nAngle = 135.0f;				
			nDistance  = 4.0f;
			break;
		case 17:
			nColor = 0xFF000000;
			nTransparency = 50;
			nSize = 0.0f;
			nBlur = 5.0f;									
			nAngle = 315.0f;				
			nDistance  = 4.0f;
			break;
		case 18:
			nColor = 0xFF000000;
			nTransparency = 50;
			nSize = 0.0f;
			nBlur = 5.0f;									
			nAngle = 225.0f;				
			nDistance  = 4.0f;
			break;
		// Preset 19 sets blur 9 and leaves every other numeric field at zero.
		case 19:
			nColor = 0xFF000000;
			nTransparency = 0;
			nSize = 0.0f;
			nBlur = 9.0f;									
			nAngle = 0.0f;				
			nDistance  = 0.0f;		
			break;
		// Presets 20, 21, 23 and 24 share transparency 80, size 100 and blur 6; 20 and 21 have
		// distance 0 and 23 and 24 distance 1.
		case 20:
			nColor = 0xFF000000;
			nTransparency = 80;
			nSize = 100.0f;
			nBlur = 6.0f;									
			nAngle = 225.0f;				
			nDistance  = 0.0f;
			break;
		case 21:
			nColor = 0xFF000000;
			nTransparency = 80;
			nSize = 100.0f;
			nBlur = 6.0f;									
			nAngle = 315.0f;				
			nDistance  = 0.0f;
			break;
		// Preset 22 is the only one with size 90, blur 12 and distance 25.
		case 22:
			nColor = 0xFF000000;
			nTransparency = 85;
			nSize = 90.0f;
			nBlur = 12.0f;									
			nAngle = 90.0f;				
			nDistance  = 25.0f;
			break;
		case 23:
			nColor = 0xFF000000;
			nTransparency = 80;
			nSize = 100.0f;
			nBlur = 6.0f;									
			nAngle = 135.0f;				
			nDistance  = 1.0f;
			break;
		case 24:
			nColor = 0xFF000000;
			nTransparency = 80;
			nSize = 100.0f;
			nBlur = 6.0f;									
			nAngle = 45.0f;				
			nDistance  = 1.0f;
			break;
		case 25:
			nColor = 0xFF000000;
			nTransparency = 0;
			nSize = 0.0f;
			nBlur = 0.0f;									
			nAngle = 0.0f;				
			nDistance  = 0.0f;
			break;			
		// Any other preset keeps the starting values set at the top.
		default:			
			break;				
		}
		
		// nPreset is stored as given, even for a value the switch does not recognize, so the
		// structure records the requested number alongside the default values.
		pShadow.nPreset = nPreset;
		pShadow.nColor = nColor;
		pShadow.nTransparency = nTransparency;		
		pShadow.nSize = nSize;
		pShadow.nBlur = nBlur;		
		pShadow.nAngle = nAngle;	
		pShadow.nDistance = nDistance;
		
		return pShadow;
	}
	
	/**
	 * Sets the top bevel on the caller's structure and returns that same object; bottom bevel,
	 * depth, contour and surface fields are never touched.
	 */
	public static EV.SHAPE_3D_FORMAT getDefault3DFormat(EV.SHAPE_3D_FORMAT p3DFormat, int nPreset) {
		switch( nPreset ) {
		// Preset 0 leaves nBevelTopType as it was, and the width/height block below is skipped
		// too.
		case 0 :
			break;			
		case 1:
			// Every nonzero case, including default, stores nPreset itself as the bevel type, so
			// preset 3 gives nBevelTopType 3.
			p3DFormat.nBevelTopType = 1;
			break;
		case 2:			
			p3DFormat.nBevelTopType = 2;
			break;			
		case 3:
			p3DFormat.nBevelTopType = 3;
			break;
		case 4:
			p3DFormat.nBevelTopType = 4;
			break;			
		case 5:
			p3DFormat.nBevelTopType = 5;
			break;			
		case 6:
			p3DFormat.nBevelTopType = 6;
			break;			
		case 7:
			p3DFormat.nBevelTopType = 7;
			break;
		case 8:
			p3DFormat.nBevelTopType = 8;
			break;			
		case 9:
			p3DFormat.nBevelTopType = 9;
			break;			
		case 10:
			p3DFormat.nBevelTopType = 10;
			break;			
		case 11:
			p3DFormat.nBevelTopType = 11;
			break;		
		case 12:
			p3DFormat.nBevelTopType = 12;
			break;		
		default:
			p3DFormat.nBevelTopType = nPreset;
			break;
		}
		// Any nonzero preset, in range or not, also sets width and height to 6.0; preset 0 keeps
		// the existing width and height.
		if (nPreset != 0) {
			p3DFormat.nBevelTopWidth = (float) 6.0;
			p3DFormat.nBevelTopHeight = (float) 6.0;
		}
		
		return p3DFormat;
	}
	
	/**
	 * Maps a preset index to a stored preset number and X, Y and Z angles on the caller's
	 * structure, then returns the same object; camera type, perspective angle and object position
	 * are not changed.
	 */
	public static EV.SHAPE_3D_ROTATION getDefault3DRotation(EV.SHAPE_3D_ROTATION p3DRotation, int nPreset) {
		// Logs the incoming index on every call, whatever the LOG_TRACE setting.
		CMLog.d("EvShapeInterfaceUtil", "3DRoatation nPreset " + nPreset);
		switch( nPreset ) {
		// Index 0 clears all three angles and stores preset 0.
		case 0:
			p3DRotation.nPreset = 0;
			p3DRotation.nXRotation = 0.0f;		
			p3DRotation.nYRotation = 0.0f;		
			p3DRotation.nZRotation = 0.0f;			
			break;
		case 1:		
			// The stored preset differs from the index: index 1 stores preset 9 with X 26, Y 18
			// and Z 0.
			p3DRotation.nPreset = 9;
			p3DRotation.nXRotation = 26.0f;		
			p3DRotation.nYRotation = 18.0f;		
			p3DRotation.nZRotation = 0.0f;	
			break;
		case 2:
			p3DRotation.nPreset = 7;
			p3DRotation.nXRotation = 334.0f;		
			p3DRotation.nYRotation = 18.0f;		
			p3DRotation.nZRotation = 0.0f;	
			break;
		case 3:
			p3DRotation.nPreset = 2;
			p3DRotation.nXRotation = 45.0f;		
			p3DRotation.nYRotation = 35.0f;		
			p3DRotation.nZRotation = 0.0f;	
			break;
		case 4:
			p3DRotation.nPreset = 3;
			p3DRotation.nXRotation = 315.0f;		
			p3DRotation.nYRotation = 35.0f;		
			p3DRotation.nZRotation = 0.0f;	
			break;
		case 5:
			p3DRotation.nPreset = 6;
			p3DRotation.nXRotation = 64.0f;		
			p3DRotation.nYRotation = 18.0f;		
			p3DRotation.nZRotation = 0.0f;	
			break;
		case 6:
			p3DRotation.nPreset = 10;
			p3DRotation.nXRotation = 296.0f;		
			p3DRotation.nYRotation = 18.0f;		
			p3DRotation.nZRotation = 0.0f;	
			break;
		// Indexes 7 to 10 are the only ones with a nonzero Z angle; index 7, for example, stores
		// preset 4 with X 314, Y 324 and Z 60.
		case 7:
			p3DRotation.nPreset = 4;
			p3DRotation.nXRotation = 314.0f;		
			p3DRotation.nYRotation = 324.0f;		
			p3DRotation.nZRotation = 60.0f;
			break;
		case 8:
			p3DRotation.nPreset = 5;
			p3DRotation.nXRotation = 314.0f;		
			p3DRotation.nYRotation = 35.0f;		
			p3DRotation.nZRotation = 299.0f;
			break;
		case 9:
			p3DRotation.nPreset = 11;
			p3DRotation.nXRotation = 53.0f;		
			p3DRotation.nYRotation = 301.0f;		
			p3DRotation.nZRotation = 302.0f;
			break;
		case 10:
			p3DRotation.nPreset = 8;
			p3DRotation.nXRotation = 306.0f;		
			p3DRotation.nYRotation = 301.0f;		
			p3DRotation.nZRotation = 57.0f;
			break;
		// An index outside 0 to 10 leaves the structure unchanged, including its existing nPreset.
		default:
			break;
		}
		
		return p3DRotation;
	}
}
