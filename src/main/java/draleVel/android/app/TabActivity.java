package draleVel.android.app;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.StartActivityAspect;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin class is named by a string, so renaming or moving that class is not caught by the
 * compiler and must be matched here by hand.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements
        ObjectContext {

    /**
     * Set in the constructor through Plugin's inter-type field initializer, after the
     * android.app.TabActivity constructor has returned.
     */
    public CtxInvocationHandler handler;

    /**
     * Set in the constructor through Plugin, together with handler and ctxLock.
     */
    public Object obj;

    /**
     * Set in the constructor through Plugin, after handler and obj.
     */
    public Object ctxLock;

    /**
     * One static part per join point, picked by the number in its name: getSystemService uses
     * ajc$tjp_157 and startActivity uses ajc$tjp_119. The fields are declared in string order of
     * their names, so ajc$tjp_10 follows ajc$tjp_1 and ajc$tjp_100 comes before ajc$tjp_11.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0 = null;

    private static final JoinPoint.StaticPart ajc$tjp_1 = null;

    private static final JoinPoint.StaticPart ajc$tjp_10 = null;

    private static final JoinPoint.StaticPart ajc$tjp_100 = null;

    private static final JoinPoint.StaticPart ajc$tjp_101 = null;

    private static final JoinPoint.StaticPart ajc$tjp_102 = null;

    private static final JoinPoint.StaticPart ajc$tjp_103 = null;

    private static final JoinPoint.StaticPart ajc$tjp_104 = null;

    private static final JoinPoint.StaticPart ajc$tjp_105 = null;

    private static final JoinPoint.StaticPart ajc$tjp_106 = null;

    private static final JoinPoint.StaticPart ajc$tjp_107 = null;

    private static final JoinPoint.StaticPart ajc$tjp_108 = null;

    private static final JoinPoint.StaticPart ajc$tjp_109 = null;

    private static final JoinPoint.StaticPart ajc$tjp_11 = null;

    private static final JoinPoint.StaticPart ajc$tjp_110 = null;

    private static final JoinPoint.StaticPart ajc$tjp_111 = null;

    private static final JoinPoint.StaticPart ajc$tjp_112 = null;

    private static final JoinPoint.StaticPart ajc$tjp_113 = null;

    private static final JoinPoint.StaticPart ajc$tjp_114 = null;

    private static final JoinPoint.StaticPart ajc$tjp_115 = null;

    private static final JoinPoint.StaticPart ajc$tjp_116 = null;

    private static final JoinPoint.StaticPart ajc$tjp_117 = null;

    private static final JoinPoint.StaticPart ajc$tjp_118 = null;

    private static final JoinPoint.StaticPart ajc$tjp_119 = null;

    private static final JoinPoint.StaticPart ajc$tjp_12 = null;

    private static final JoinPoint.StaticPart ajc$tjp_120 = null;

    private static final JoinPoint.StaticPart ajc$tjp_121 = null;

    private static final JoinPoint.StaticPart ajc$tjp_122 = null;

    private static final JoinPoint.StaticPart ajc$tjp_123 = null;

    private static final JoinPoint.StaticPart ajc$tjp_124 = null;

    private static final JoinPoint.StaticPart ajc$tjp_125 = null;

    private static final JoinPoint.StaticPart ajc$tjp_126 = null;

    private static final JoinPoint.StaticPart ajc$tjp_127 = null;

    private static final JoinPoint.StaticPart ajc$tjp_128 = null;

    private static final JoinPoint.StaticPart ajc$tjp_129 = null;

    private static final JoinPoint.StaticPart ajc$tjp_13 = null;

    private static final JoinPoint.StaticPart ajc$tjp_130 = null;

    private static final JoinPoint.StaticPart ajc$tjp_131 = null;

    private static final JoinPoint.StaticPart ajc$tjp_132 = null;

    private static final JoinPoint.StaticPart ajc$tjp_133 = null;

    private static final JoinPoint.StaticPart ajc$tjp_134 = null;

    private static final JoinPoint.StaticPart ajc$tjp_135 = null;

    private static final JoinPoint.StaticPart ajc$tjp_136 = null;

    private static final JoinPoint.StaticPart ajc$tjp_137 = null;

    private static final JoinPoint.StaticPart ajc$tjp_138 = null;

    private static final JoinPoint.StaticPart ajc$tjp_139 = null;

    private static final JoinPoint.StaticPart ajc$tjp_14 = null;

    private static final JoinPoint.StaticPart ajc$tjp_140 = null;

    private static final JoinPoint.StaticPart ajc$tjp_141 = null;

    private static final JoinPoint.StaticPart ajc$tjp_142 = null;

    private static final JoinPoint.StaticPart ajc$tjp_143 = null;

    private static final JoinPoint.StaticPart ajc$tjp_144 = null;

    private static final JoinPoint.StaticPart ajc$tjp_145 = null;

    private static final JoinPoint.StaticPart ajc$tjp_146 = null;

    private static final JoinPoint.StaticPart ajc$tjp_147 = null;

    private static final JoinPoint.StaticPart ajc$tjp_148 = null;

    private static final JoinPoint.StaticPart ajc$tjp_149 = null;

    private static final JoinPoint.StaticPart ajc$tjp_15 = null;

    private static final JoinPoint.StaticPart ajc$tjp_150 = null;

    private static final JoinPoint.StaticPart ajc$tjp_151 = null;

    private static final JoinPoint.StaticPart ajc$tjp_152 = null;

    private static final JoinPoint.StaticPart ajc$tjp_153 = null;

    private static final JoinPoint.StaticPart ajc$tjp_154 = null;

    private static final JoinPoint.StaticPart ajc$tjp_155 = null;

    private static final JoinPoint.StaticPart ajc$tjp_156 = null;

    private static final JoinPoint.StaticPart ajc$tjp_157 = null;

    private static final JoinPoint.StaticPart ajc$tjp_158 = null;

    private static final JoinPoint.StaticPart ajc$tjp_159 = null;

    private static final JoinPoint.StaticPart ajc$tjp_16 = null;

    private static final JoinPoint.StaticPart ajc$tjp_160 = null;

    private static final JoinPoint.StaticPart ajc$tjp_161 = null;

    private static final JoinPoint.StaticPart ajc$tjp_162 = null;

    private static final JoinPoint.StaticPart ajc$tjp_163 = null;

    private static final JoinPoint.StaticPart ajc$tjp_164 = null;

    private static final JoinPoint.StaticPart ajc$tjp_165 = null;

    private static final JoinPoint.StaticPart ajc$tjp_166 = null;

    private static final JoinPoint.StaticPart ajc$tjp_167 = null;

    private static final JoinPoint.StaticPart ajc$tjp_168 = null;

    private static final JoinPoint.StaticPart ajc$tjp_169 = null;

    private static final JoinPoint.StaticPart ajc$tjp_17 = null;

    private static final JoinPoint.StaticPart ajc$tjp_170 = null;

    private static final JoinPoint.StaticPart ajc$tjp_171 = null;

    private static final JoinPoint.StaticPart ajc$tjp_172 = null;

    private static final JoinPoint.StaticPart ajc$tjp_173 = null;

    private static final JoinPoint.StaticPart ajc$tjp_174 = null;

    private static final JoinPoint.StaticPart ajc$tjp_175 = null;

    private static final JoinPoint.StaticPart ajc$tjp_176 = null;

    private static final JoinPoint.StaticPart ajc$tjp_177 = null;

    private static final JoinPoint.StaticPart ajc$tjp_178 = null;

    private static final JoinPoint.StaticPart ajc$tjp_179 = null;

    private static final JoinPoint.StaticPart ajc$tjp_18 = null;

    private static final JoinPoint.StaticPart ajc$tjp_180 = null;

    private static final JoinPoint.StaticPart ajc$tjp_181 = null;

    private static final JoinPoint.StaticPart ajc$tjp_182 = null;

    private static final JoinPoint.StaticPart ajc$tjp_183 = null;

    private static final JoinPoint.StaticPart ajc$tjp_184 = null;

    private static final JoinPoint.StaticPart ajc$tjp_185 = null;

    private static final JoinPoint.StaticPart ajc$tjp_186 = null;

    private static final JoinPoint.StaticPart ajc$tjp_187 = null;

    private static final JoinPoint.StaticPart ajc$tjp_188 = null;

    private static final JoinPoint.StaticPart ajc$tjp_189 = null;

    private static final JoinPoint.StaticPart ajc$tjp_19 = null;

    private static final JoinPoint.StaticPart ajc$tjp_190 = null;

    private static final JoinPoint.StaticPart ajc$tjp_191 = null;

    private static final JoinPoint.StaticPart ajc$tjp_192 = null;

    private static final JoinPoint.StaticPart ajc$tjp_193 = null;

    private static final JoinPoint.StaticPart ajc$tjp_194 = null;

    private static final JoinPoint.StaticPart ajc$tjp_195 = null;

    private static final JoinPoint.StaticPart ajc$tjp_196 = null;

    private static final JoinPoint.StaticPart ajc$tjp_197 = null;

    private static final JoinPoint.StaticPart ajc$tjp_198 = null;

    private static final JoinPoint.StaticPart ajc$tjp_199 = null;

    private static final JoinPoint.StaticPart ajc$tjp_2 = null;

    private static final JoinPoint.StaticPart ajc$tjp_20 = null;

    private static final JoinPoint.StaticPart ajc$tjp_200 = null;

    private static final JoinPoint.StaticPart ajc$tjp_201 = null;

    private static final JoinPoint.StaticPart ajc$tjp_202 = null;

    private static final JoinPoint.StaticPart ajc$tjp_203 = null;

    private static final JoinPoint.StaticPart ajc$tjp_204 = null;

    private static final JoinPoint.StaticPart ajc$tjp_205 = null;

    private static final JoinPoint.StaticPart ajc$tjp_206 = null;

    private static final JoinPoint.StaticPart ajc$tjp_207 = null;

    private static final JoinPoint.StaticPart ajc$tjp_208 = null;

    private static final JoinPoint.StaticPart ajc$tjp_209 = null;

    private static final JoinPoint.StaticPart ajc$tjp_21 = null;

    private static final JoinPoint.StaticPart ajc$tjp_210 = null;

    private static final JoinPoint.StaticPart ajc$tjp_211 = null;

    private static final JoinPoint.StaticPart ajc$tjp_212 = null;

    private static final JoinPoint.StaticPart ajc$tjp_213 = null;

    private static final JoinPoint.StaticPart ajc$tjp_214 = null;

    private static final JoinPoint.StaticPart ajc$tjp_215 = null;

    private static final JoinPoint.StaticPart ajc$tjp_216 = null;

    private static final JoinPoint.StaticPart ajc$tjp_217 = null;

    private static final JoinPoint.StaticPart ajc$tjp_218 = null;

    private static final JoinPoint.StaticPart ajc$tjp_219 = null;

    private static final JoinPoint.StaticPart ajc$tjp_22 = null;

    private static final JoinPoint.StaticPart ajc$tjp_220 = null;

    private static final JoinPoint.StaticPart ajc$tjp_221 = null;

    private static final JoinPoint.StaticPart ajc$tjp_222 = null;

    private static final JoinPoint.StaticPart ajc$tjp_223 = null;

    private static final JoinPoint.StaticPart ajc$tjp_224 = null;

    private static final JoinPoint.StaticPart ajc$tjp_225 = null;

    private static final JoinPoint.StaticPart ajc$tjp_226 = null;

    private static final JoinPoint.StaticPart ajc$tjp_227 = null;

    private static final JoinPoint.StaticPart ajc$tjp_228 = null;

    private static final JoinPoint.StaticPart ajc$tjp_229 = null;

    private static final JoinPoint.StaticPart ajc$tjp_23 = null;

    private static final JoinPoint.StaticPart ajc$tjp_230 = null;

    private static final JoinPoint.StaticPart ajc$tjp_231 = null;

    private static final JoinPoint.StaticPart ajc$tjp_232 = null;

    private static final JoinPoint.StaticPart ajc$tjp_233 = null;

    private static final JoinPoint.StaticPart ajc$tjp_234 = null;

    private static final JoinPoint.StaticPart ajc$tjp_235 = null;

    private static final JoinPoint.StaticPart ajc$tjp_236 = null;

    private static final JoinPoint.StaticPart ajc$tjp_237 = null;

    private static final JoinPoint.StaticPart ajc$tjp_238 = null;

    private static final JoinPoint.StaticPart ajc$tjp_239 = null;

    private static final JoinPoint.StaticPart ajc$tjp_24 = null;

    private static final JoinPoint.StaticPart ajc$tjp_240 = null;

    private static final JoinPoint.StaticPart ajc$tjp_241 = null;

    private static final JoinPoint.StaticPart ajc$tjp_242 = null;

    private static final JoinPoint.StaticPart ajc$tjp_243 = null;

    private static final JoinPoint.StaticPart ajc$tjp_244 = null;

    private static final JoinPoint.StaticPart ajc$tjp_245 = null;

    private static final JoinPoint.StaticPart ajc$tjp_246 = null;

    private static final JoinPoint.StaticPart ajc$tjp_247 = null;

    private static final JoinPoint.StaticPart ajc$tjp_248 = null;

    private static final JoinPoint.StaticPart ajc$tjp_249 = null;

    private static final JoinPoint.StaticPart ajc$tjp_25 = null;

    private static final JoinPoint.StaticPart ajc$tjp_250 = null;

    private static final JoinPoint.StaticPart ajc$tjp_251 = null;

    private static final JoinPoint.StaticPart ajc$tjp_252 = null;

    private static final JoinPoint.StaticPart ajc$tjp_253 = null;

    private static final JoinPoint.StaticPart ajc$tjp_254 = null;

    private static final JoinPoint.StaticPart ajc$tjp_255 = null;

    private static final JoinPoint.StaticPart ajc$tjp_256 = null;

    private static final JoinPoint.StaticPart ajc$tjp_257 = null;

    private static final JoinPoint.StaticPart ajc$tjp_258 = null;

    private static final JoinPoint.StaticPart ajc$tjp_259 = null;

    private static final JoinPoint.StaticPart ajc$tjp_26 = null;

    private static final JoinPoint.StaticPart ajc$tjp_260 = null;

    private static final JoinPoint.StaticPart ajc$tjp_261 = null;

    private static final JoinPoint.StaticPart ajc$tjp_262 = null;

    private static final JoinPoint.StaticPart ajc$tjp_263 = null;

    private static final JoinPoint.StaticPart ajc$tjp_264 = null;

    private static final JoinPoint.StaticPart ajc$tjp_265 = null;

    private static final JoinPoint.StaticPart ajc$tjp_266 = null;

    private static final JoinPoint.StaticPart ajc$tjp_267 = null;

    private static final JoinPoint.StaticPart ajc$tjp_268 = null;

    private static final JoinPoint.StaticPart ajc$tjp_269 = null;

    private static final JoinPoint.StaticPart ajc$tjp_27 = null;

    private static final JoinPoint.StaticPart ajc$tjp_270 = null;

    private static final JoinPoint.StaticPart ajc$tjp_271 = null;

    private static final JoinPoint.StaticPart ajc$tjp_272 = null;

    private static final JoinPoint.StaticPart ajc$tjp_273 = null;

    private static final JoinPoint.StaticPart ajc$tjp_274 = null;

    private static final JoinPoint.StaticPart ajc$tjp_275 = null;

    private static final JoinPoint.StaticPart ajc$tjp_276 = null;

    private static final JoinPoint.StaticPart ajc$tjp_277 = null;

    private static final JoinPoint.StaticPart ajc$tjp_28 = null;

    private static final JoinPoint.StaticPart ajc$tjp_29 = null;

    private static final JoinPoint.StaticPart ajc$tjp_3 = null;

    private static final JoinPoint.StaticPart ajc$tjp_30 = null;

    private static final JoinPoint.StaticPart ajc$tjp_31 = null;

    private static final JoinPoint.StaticPart ajc$tjp_32 = null;

    private static final JoinPoint.StaticPart ajc$tjp_33 = null;

    private static final JoinPoint.StaticPart ajc$tjp_34 = null;

    private static final JoinPoint.StaticPart ajc$tjp_35 = null;

    private static final JoinPoint.StaticPart ajc$tjp_36 = null;

    private static final JoinPoint.StaticPart ajc$tjp_37 = null;

    private static final JoinPoint.StaticPart ajc$tjp_38 = null;

    private static final JoinPoint.StaticPart ajc$tjp_39 = null;

    private static final JoinPoint.StaticPart ajc$tjp_4 = null;

    private static final JoinPoint.StaticPart ajc$tjp_40 = null;

    private static final JoinPoint.StaticPart ajc$tjp_41 = null;

    private static final JoinPoint.StaticPart ajc$tjp_42 = null;

    private static final JoinPoint.StaticPart ajc$tjp_43 = null;

    private static final JoinPoint.StaticPart ajc$tjp_44 = null;

    private static final JoinPoint.StaticPart ajc$tjp_45 = null;

    private static final JoinPoint.StaticPart ajc$tjp_46 = null;

    private static final JoinPoint.StaticPart ajc$tjp_47 = null;

    private static final JoinPoint.StaticPart ajc$tjp_48 = null;

    private static final JoinPoint.StaticPart ajc$tjp_49 = null;

    private static final JoinPoint.StaticPart ajc$tjp_5 = null;

    private static final JoinPoint.StaticPart ajc$tjp_50 = null;

    private static final JoinPoint.StaticPart ajc$tjp_51 = null;

    private static final JoinPoint.StaticPart ajc$tjp_52 = null;

    private static final JoinPoint.StaticPart ajc$tjp_53 = null;

    private static final JoinPoint.StaticPart ajc$tjp_54 = null;

    private static final JoinPoint.StaticPart ajc$tjp_55 = null;

    private static final JoinPoint.StaticPart ajc$tjp_56 = null;

    private static final JoinPoint.StaticPart ajc$tjp_57 = null;

    private static final JoinPoint.StaticPart ajc$tjp_58 = null;

    private static final JoinPoint.StaticPart ajc$tjp_59 = null;

    private static final JoinPoint.StaticPart ajc$tjp_6 = null;

    private static final JoinPoint.StaticPart ajc$tjp_60 = null;

    private static final JoinPoint.StaticPart ajc$tjp_61 = null;

    private static final JoinPoint.StaticPart ajc$tjp_62 = null;

    private static final JoinPoint.StaticPart ajc$tjp_63 = null;

    private static final JoinPoint.StaticPart ajc$tjp_64 = null;

    private static final JoinPoint.StaticPart ajc$tjp_65 = null;

    private static final JoinPoint.StaticPart ajc$tjp_66 = null;

    private static final JoinPoint.StaticPart ajc$tjp_67 = null;

    private static final JoinPoint.StaticPart ajc$tjp_68 = null;

    private static final JoinPoint.StaticPart ajc$tjp_69 = null;

    private static final JoinPoint.StaticPart ajc$tjp_7 = null;

    private static final JoinPoint.StaticPart ajc$tjp_70 = null;

    private static final JoinPoint.StaticPart ajc$tjp_71 = null;

    private static final JoinPoint.StaticPart ajc$tjp_72 = null;

    private static final JoinPoint.StaticPart ajc$tjp_73 = null;

    private static final JoinPoint.StaticPart ajc$tjp_74 = null;

    private static final JoinPoint.StaticPart ajc$tjp_75 = null;

    private static final JoinPoint.StaticPart ajc$tjp_76 = null;

    private static final JoinPoint.StaticPart ajc$tjp_77 = null;

    private static final JoinPoint.StaticPart ajc$tjp_78 = null;

    private static final JoinPoint.StaticPart ajc$tjp_79 = null;

    private static final JoinPoint.StaticPart ajc$tjp_8 = null;

    private static final JoinPoint.StaticPart ajc$tjp_80 = null;

    private static final JoinPoint.StaticPart ajc$tjp_81 = null;

    private static final JoinPoint.StaticPart ajc$tjp_82 = null;

    private static final JoinPoint.StaticPart ajc$tjp_83 = null;

    private static final JoinPoint.StaticPart ajc$tjp_84 = null;

    private static final JoinPoint.StaticPart ajc$tjp_85 = null;

    private static final JoinPoint.StaticPart ajc$tjp_86 = null;

    private static final JoinPoint.StaticPart ajc$tjp_87 = null;

    private static final JoinPoint.StaticPart ajc$tjp_88 = null;

    private static final JoinPoint.StaticPart ajc$tjp_89 = null;

    private static final JoinPoint.StaticPart ajc$tjp_9 = null;

    private static final JoinPoint.StaticPart ajc$tjp_90 = null;

    private static final JoinPoint.StaticPart ajc$tjp_91 = null;

    private static final JoinPoint.StaticPart ajc$tjp_92 = null;

    private static final JoinPoint.StaticPart ajc$tjp_93 = null;

    private static final JoinPoint.StaticPart ajc$tjp_94 = null;

    private static final JoinPoint.StaticPart ajc$tjp_95 = null;

    private static final JoinPoint.StaticPart ajc$tjp_96 = null;

    private static final JoinPoint.StaticPart ajc$tjp_97 = null;

    private static final JoinPoint.StaticPart ajc$tjp_98 = null;

    private static final JoinPoint.StaticPart ajc$tjp_99 = null;

    static {
        // Runs once when the class is loaded, before any instance exists and before any of the
        // hooked methods can be called.
        ajc$preClinit();
    }

    // Routed through the clipboard advice unless already inside its control flow.
    @Override
    public Object getSystemService(String str) {
        // The join point is built before the branch, so both the advised path and the direct body
        // receive the same object, with this as both caller and target and str as the only
        // argument.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_157, this, this, str);
        // The counter is per thread and is valid only while a call higher on this thread's stack
        // is already inside the clipboard advice. Without this check, a getSystemService call made
        // from within that advice would enter the advice again and could recurse without end.
        if (!ClipboardAspect.ajc$cflowCounter$0.isValid()) {
            // Whatever the advice returns is handed back to the caller unchanged, so the service
            // object a caller gets is decided inside the advice, not by the platform.
            return getSystemService_aroundBody321$advice(this, str, makeJP,
                    ClipboardAspect.aspectOf(), str, null, makeJP);
        }
        // Reached only when already inside the advice's control flow; it runs the call body
        // directly and bypasses the advice.
        return getSystemService_aroundBody320(this, str, makeJP);
    }

    /**
     * Same shape as getSystemService, but guarded by the StartActivityAspect counter rather than
     * the clipboard one, so being inside one aspect's control flow does not bypass the other.
     */
    @Override // android.app.Activity
    public void startActivity(Intent intent) {
        // Built on every call, including the nested case that skips the advice, with this as
        // caller and target and the intent as the argument.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_119, this, this, intent);
        // A startActivity call made while this thread is already inside the start-activity advice
        // goes straight to the body, so the advice never wraps itself.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivity_aroundBody245$advice(this, intent, makeJP,
                    StartActivityAspect.aspectOf(), intent, null, makeJP);
        } else {
            // Runs the body directly with the same join point; nothing returns here, as
            // startActivity is void.
            startActivity_aroundBody244(this, intent, makeJP);
        }
    }

    /**
     * The three initializers run after the android.app.TabActivity constructor and before any
     * subclass constructor body. A hooked method reached during the platform constructor therefore
     * sees handler, obj and ctxLock still unset.
     */
    public TabActivity() {
        // Order is handler, then obj, then ctxLock; each call initializes one field of this
        // instance.
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    /**
     * Static form of the addContentView body: the activity comes in as the first argument instead
     * of this, so it can be called from a static context with an explicit instance.
     */
    private static final void addContentView_aroundBody106(TabActivity tabActivity, View view,
            ViewGroup.LayoutParams layoutParams, JoinPoint joinPoint) {
        // Forwards the same view and layout parameters unchanged to ctx_addContentView on the
        // given activity.
        tabActivity.ctx_addContentView(view, layoutParams);
    }
}
