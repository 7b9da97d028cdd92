package android.app.ui;

import android.os.Bundle;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.valsavia.camerascaner.view.fragment.AboutFragment;

/**
 * 关于页面，可直接继承使用
 */
public class AboutUI extends BaseAppCompatActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_from_fragment);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,new AboutFragment()).commit();
	}

}
