/*
 * Screen for filling in and submitting a project support form, either blank or prefilled from an
 * existing record in edit mode. initView sets the layout, injects the views and runs init, which
 * wires the listeners, the pay-way spinner, the photo grid and the camera/album popup, then lets
 * initViewData fill the fields for edit mode. onCheckedChanged mirrors checkbox state into
 * isScopeChecked and isTypeChecked. On submit, onClick snapshots the text fields through initInfo,
 * turns the flag arrays into index strings and calls initCommit, which posts a JSON body with
 * every image encoded. Images come from the static Bimp.tempSelectBitmap list, which the camera
 * result appends to, and from selectedPhotos, which the picker fills.
 */
package com.sollebex.chontdo.act.pro;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.api.photo.utils.PhotoPickerIntent;
import com.sollebex.chontdo.R;
import com.sollebex.chontdo.adapter.PhotoAdapter;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.photo.act.AlbumActivity;
import com.sollebex.chontdo.photo.util.Bimp;
import com.sollebex.chontdo.photo.util.FileUtils;
import com.sollebex.chontdo.photo.util.ImageItem;
import com.sollebex.chontdo.photo.util.PublicWay;
import com.sollebex.chontdo.photo.util.Res;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ToolImage;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewProjectAct extends BaseAct implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.title_rtext)
	TextView title_rtext;
	@InjectView(R.id.title_liv)
	ImageView title_liv;
	@InjectView(R.id.et_projectname)
	EditText et_projectname;
	@InjectView(R.id.et_project_grade)
	EditText et_project_grade;
	@InjectView(R.id.sp_project_payway)
	Spinner sp_project_payway;
	@InjectView(R.id.et_project_time)
	EditText et_project_time;
	@InjectView(R.id.et_project_demand)
	EditText et_project_demand;
	@InjectView(R.id.et_name)
	EditText et_name;
	@InjectView(R.id.et_phone)
	EditText et_phone;

	@InjectView(R.id.et_project_address)
	EditText et_project_address;

	@InjectView(R.id.rb_engineering_construction)
	CheckBox rb_engineering_construction;

	@InjectView(R.id.rb_technical_support)
	CheckBox rb_technical_support;

	@InjectView(R.id.rb_financial_support)
	CheckBox rb_financial_support;
	@InjectView(R.id.cb_display_screen)
	CheckBox cb_display_screen;

	@InjectView(R.id.cb_lighting)
	CheckBox cb_lighting;

	@InjectView(R.id.cb_brighten)
	CheckBox cb_brighten;

	@InjectView(R.id.cb_solar_power_station)
	CheckBox cb_solar_power_station;

	@InjectView(R.id.cb_other)
	CheckBox cb_other;

	@InjectView(R.id.iv_add_pictre)
	ImageView iv_add_pictre;

	private LinearLayout ll_popup;
	/**
	 * One flag per scope checkbox, in the order rb_engineering_construction, rb_technical_support,
	 * rb_financial_support. Index 0 starts true, so an untouched form submits scope "1|".
	 */
	private Boolean [] isScopeChecked=new Boolean[]{true,false,false};
	/**
	 * Flags for cb_display_screen, cb_lighting, cb_brighten, cb_solar_power_station and cb_other,
	 * in that order; only the first starts true.
	 */
	private Boolean [] isTypeChecked=new Boolean[]{true,false,false,false,false};
	private PopupWindow pop = null;
	/**
	 * Submit guard, cleared when a request starts and set again by the success and failed
	 * callbacks and by the JSON error path.
	 */
	private boolean isAlone=true;
	/**
	 * Request code for the camera intent; REQUEST_CODE (1) serves the photo picker and
	 * previewPhoto.
	 */
	private static final int TAKE_PICTURE = 8;
	/**
	 * Content Uri the camera writes into, created before the camera starts and read back in
	 * onActivityResult.
	 */
	private  Uri photoUri;
	public static Bitmap bimap;
	private StringBuffer type;
	private StringBuffer scope;
	/**
	 * Spinner labels. When editing, a label's index is used to find the stored pay way; the
	 * selected label's text is what gets submitted.
	 */
	public String [] project_payway={"全款","预付>=30%,发货前全款","预付>=30%,按照发货前,安装验收,质保金进度支付","其他"};
	/**
	 * Pay way sent to the server. It holds "0" until the spinner reports a selection, then the
	 * chosen label text.
	 */
	private String mCurrentPayWay="0";
	/**
	 * Record id sent with each submit. It stays empty for a new project and is taken from the
	 * passed record in edit mode.
	 */
	private String id="";
	PhotoAdapter photoAdapter;
	/**
	 * Paths returned by the photo picker, shown in the grid through photoAdapter and encoded on
	 * submit.
	 */
	ArrayList<String> selectedPhotos=new ArrayList<String>();
	RecyclerView recyclerView;
	public static  final  int REQUEST_CODE=1;
	@Override
	public void initView(Bundle savedInstanceState) {

		Lg.i("className", "++++++++++"+"进入模式"+ "+++++++++++++"+className+"------"+ Bimp.tempSelectBitmap.size());
		Res.init(this);
		setContentView(R.layout.act_pro_new);
		// Injection must come before init, because init uses the injected fields straight away.
		ButterKnife.inject(this);
		init();
	}

	@Override
	public void initData() {

	}

	private void init(){
		title_rtext.setText("提交");
		title_liv.setVisibility(View.VISIBLE);
		title_rtext.setOnClickListener(this);
		title_liv.setOnClickListener(this);
		iv_add_pictre.setOnClickListener(this);
		initPopWindow();
		recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
		photoAdapter = new PhotoAdapter(this, selectedPhotos);
		// The picked photos appear in a vertical staggered grid with four columns.
		recyclerView .setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
		recyclerView.setAdapter(photoAdapter);
		// The contact fields default to the stored profile mobile and name when those are
		// non-empty; edit mode later overwrites them with the record's values.
		if(!AbStrUtil.isEmpty(preferences.getMobile())){
			et_phone.setText(preferences.getMobile());
		}
		if(!AbStrUtil.isEmpty(preferences.getName())){
			et_name.setText(preferences.getName());
		}
		ArrayAdapter<String> payway_adp = new ArrayAdapter<String>(mAct, R.layout.simple_item_text_1, project_payway);
		sp_project_payway.setAdapter(payway_adp);
		sp_project_payway.setOnItemSelectedListener(new PayWayItemClick());
		// These listeners are registered before initViewData runs, so the setChecked calls made
		// there that change a box's state also pass through onCheckedChanged.
		rb_technical_support.setOnCheckedChangeListener(this);
		rb_financial_support.setOnCheckedChangeListener(this);
		rb_engineering_construction.setOnCheckedChangeListener(this);
		cb_display_screen.setOnCheckedChangeListener(this);
		cb_lighting.setOnCheckedChangeListener(this);
		cb_brighten.setOnCheckedChangeListener(this);
		cb_solar_power_station.setOnCheckedChangeListener(this);
		cb_other.setOnCheckedChangeListener(this);
		initViewData();
	}

	/**
	 * Starts the given intent with REQUEST_CODE, so its result is handled like a picker result and
	 * replaces selectedPhotos.
	 */
	public void previewPhoto(Intent intent) {
		startActivityForResult(intent, REQUEST_CODE);
	}

	private void  initViewData(){
		// Edit mode is chosen only when the "mode" extra equals "ProOrderDetailsAct". The record
		// then comes from the first element of the serialized "jData" list.
		if(getIntent().getStringExtra("mode").equals("ProOrderDetailsAct")){
			title.setText("项目编辑");
			JDataEntity jDataEntity= ((List<JDataEntity>)getIntent().getSerializableExtra("jData")).get(0);
			id= jDataEntity.getId();
			et_name.setText(jDataEntity.getUserName());
			et_phone.setText(jDataEntity.getUserPhone());
			String scope=jDataEntity.getProjectScope();
			if(!AbStrUtil.isEmpty(scope)){
				// The stored scope is a comma-separated list of labels. The first box and flag are
				// cleared first because index 0 defaults to true; then each known label checks its
				// box and sets its flag, and unknown labels are skipped. For example, "施工工程,其他支持"
				// ends with the flags [false,true,true].
				String [] arrScope=scope.split(",");
				 rb_engineering_construction.setChecked(false);
				isScopeChecked[0]=false;
				for(String s:arrScope){
					switch (s){
						case "产品供应":
							rb_engineering_construction.setChecked(true);
							isScopeChecked[0]=true;
							break;
						case "施工工程":
							rb_technical_support.setChecked(true);
							isScopeChecked[1]=true;
							break;
						case "其他支持":
							rb_financial_support.setChecked(true);
							isScopeChecked[2]=true;
							break;
						default:
							break;
					}
				}
			}
			String type=jDataEntity.getProjectType();
			if(!AbStrUtil.isEmpty(type)){
				if(!AbStrUtil.isEmpty(type)){
					// Project type follows the same scheme: five known labels map to flags 0 to 4,
					// and index 0 is cleared before the loop.
					String [] arrType=type.split(",");
					cb_display_screen.setChecked(false);
					isTypeChecked[0]=false;
					for(String s:arrType){
						switch (s){
							case "显示屏":
								cb_display_screen.setChecked(true);
								isTypeChecked[0]=true;
								break;
							case "照明":
								cb_lighting.setChecked(true);
								isTypeChecked[1]=true;
								break;
							case "亮化":
								cb_brighten.setChecked(true);
								isTypeChecked[2]=true;
								break;
							case "EMC/APP/分布式光伏电站":
								cb_solar_power_station.setChecked(true);
								isTypeChecked[3]=true;
								break;
							case "其他":
								cb_other.setChecked(true);
								isTypeChecked[4]=true;
								break;
							default:
								break;
						}
					}
				}
			}
			et_project_address.setText(jDataEntity.getProjectAddress());
			et_project_demand.setText(jDataEntity.getUserProjectDemand());
			et_project_grade.setText(jDataEntity.getProjectGrade());
			AbLogUtil.d("et_projectname",jDataEntity.getProjectName());
			et_projectname.setText(jDataEntity.getProjectName());
			et_project_time.setText(jDataEntity.getProjectTime());
			// Selects the spinner entry whose label equals the stored pay way, then returns; this
			// ends initViewData, since this is its last step. With no match the spinner keeps its
			// default entry. For example, a value equal to the last label selects position 3.
			for(int i=0;i<project_payway.length;i++){
				String  s=jDataEntity.getProjectPayWay();
				AbLogUtil.d("et_projectpayway",jDataEntity.getProjectPayWay());
				if(s.equals(project_payway[i])){
					sp_project_payway.setSelection(i);
					return;
				}
			}
		}else{
			// In new-project mode only the title is set; every other field keeps its default.
			title.setText("项目支持");
		}
	}
	private class  PayWayItemClick implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Keeps the text of the selected pay way
			NewProjectAct.this.mCurrentPayWay=parent.getItemAtPosition(position).toString();
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			// Opens the photo picker with a limit of 18 photos. Its result arrives in
			// onActivityResult under REQUEST_CODE.
			case R.id.iv_add_pictre:
				PhotoPickerIntent apicture = new PhotoPickerIntent(NewProjectAct.this);
				apicture.setPhotoCount(18);
				startActivityForResult(apicture,REQUEST_CODE);
				break;
			case R.id.title_liv:
				finish();
				break;
			case R.id.title_rtext:
				// initInfo runs first so that the name and phone checked below, and the fields
				// initCommit reads, match the current text.
				initInfo();
				// Scope flags become 1-based indices, each followed by "|". For example, the flags
				// [true,false,true] give "1|3|".
				scope=new StringBuffer();
				for(int i=0;i<isScopeChecked.length;i++){
					Boolean bb=isScopeChecked[i];
					AbLogUtil.d("scope",bb+""+i);
					if(bb){
						scope.append(i+1).append("|");
					}
				}
				AbLogUtil.d("scope",scope+"");
				// Type flags become 0-based indices in the same way. For example,
				// [false,true,false,false,true] gives "1|4|".
				type=new StringBuffer();
				for(int i=0;i<isTypeChecked.length;i++){
					Boolean bb=isTypeChecked[i];
					AbLogUtil.d("type",bb+""+i);
					if(bb){
						type.append(i).append("|");
					}
				}
				AbLogUtil.d("type",type+"");
				// Name and phone are the only fields required here; if either is empty, only a
				// toast appears. A request starts only while isAlone is true, and isAlone is
				// cleared at once, so repeated taps do nothing until the request finishes.
				if(!AbStrUtil.isEmpty(phone)&&!AbStrUtil.isEmpty(name)){
					if(isAlone){
						isAlone=false;
						initCommit();
					}
				}else{
					AbToastUtil.showToast(mAct,"项目联系人及电话为必填项");
				}
				break;
		}
	}
	/**
	 * Encodes each attached image as a string with ToolImage.bitmapToString1. It takes the items
	 * of the shared Bimp.tempSelectBitmap list first, then each picker path wrapped in an
	 * ImageItem so that getBitmap can supply the bitmap. With no images it returns an empty list.
	 */
	private List<String>  bitmapTo(){
		List<String> listByte = new ArrayList<>();
		Lg.i("Tag","++++++++++++++"+Bimp.tempSelectBitmap.size());
		for(int i=0;i<Bimp.tempSelectBitmap.size();i++) {
			ImageItem item=Bimp.tempSelectBitmap.get(i);
			Bitmap bitmap=item.getBitmap();
			String simg= ToolImage.bitmapToString1(bitmap);
			listByte.add(simg);
		}
		for(String path:selectedPhotos) {//选图器选的图片
			ImageItem item=new ImageItem();
			item.setImagePath(path);
			listByte.add(ToolImage.bitmapToString1(item.getBitmap()));
		}
		return  listByte;
	}

	/**
	 * Builds the request from the members that initInfo snapshotted, plus scope, type, pay way and
	 * id, so onClick must set these before calling it.
	 */
	private void initCommit(){
		String url =   "https://203.0.113.10:8080/Led/mobile/business/edit/support";
		Lg.i(mAct+"url",url);
		JSONObject d_params = new JSONObject();//存放data的所以内容
		JSONArray m_params = new JSONArray();//存放list的所以内容
		try {
			d_params.put("projectName",projectName);
			d_params.put("projectScope",scope);
			d_params.put("projectType",type);
			d_params.put("projectAddress",proAdress);
			d_params.put("projectGrade",grade);
			d_params.put("projectPayWay",mCurrentPayWay);
			d_params.put("projectTime",time);
			d_params.put("userProjectDemand",demand);
			d_params.put("userName",name);
			d_params.put("userPhone",phone);
			List<String> dataImg=bitmapTo();
			Lg.i(className,""+dataImg.size());
			// Each encoded image becomes an attachment object, with its data under imgFlow and a
			// fixed ".PNG" suffix.
			for (int i=0;i<dataImg.size();i++){
				JSONObject temp = new JSONObject();
				temp.put("imgFlow", dataImg.get(i));
				temp.put("suffix", ".PNG");
				m_params.put(temp);
			}
			d_params.put("attachments",m_params);
			d_params.put("id", id);
			// The posted body is the string Submit.postSubmit1 builds from the current user and
			// the data object. Http shows the progress message while the request runs.
			String content= Submit.postSubmit1(user, d_params);
			Lg.i(className,content);
			Http(url,content,"项目发布中，请等待...",new HttpCallBack() {
				@Override
				public void success(JSONObject jsonObject) {
					JEntity jentity = mGsonUtils.jsonToObject(jsonObject.toString(),JEntity.class);
					JEntity.JInfoEntity jInfoEntity=jentity.getJInfo();
					String infoCode=jInfoEntity.getInfoCode();
					// The dialog is dismissed and the guard reset before the code is examined, so
					// another submit is possible after every outcome.
					dialogUtil.dismissDialog();
					isAlone=true;
					switch (infoCode){
						// "888" is handled as success. The shared image list is cleared only in
						// new-project mode, result code 200 goes back to the caller, and the
						// screen closes.
						case "888":
							AbToastUtil.showToast(mAct, "提交成功！");
							if(!AbStrUtil.isEmpty(getIntent().getStringExtra("mode"))&&getIntent().getStringExtra("mode").equals("ProOrderDetailsAct")){

							}else {
								Bimp.tempSelectBitmap.clear();
							}
							setResult(200);
							finish();
							break;
						case "401":
							AbToastUtil.showToast(mAct,"账号或密码为空");
					    	break;
					    case "402":
							AbToastUtil.showToast(mAct,"检查申请参数是否为空（项目名称，地址,联系人，联系方式等）");
							break;
							case "403":
							AbToastUtil.showToast(mAct,"上传文件为空");
							break;
						// Codes other than the four listed are passed to
						// mExceptionUtils.showPresentation.
						default:
							mExceptionUtils. showPresentation(infoCode);
							break;
					}
				}
				@Override
				public void failed(String result) {
					// A failed request only re-enables submitting; no message is shown here.
					isAlone=true;
				}
			},true);
		} catch (JSONException e) {
			// A JSON error stops the method before any request is sent, so the guard has to be
			// reset here.
			isAlone=true;
			e.printStackTrace();
		}
	}
	private String phone;
	private String name;
	private String demand;
	private String grade;
	private String time;
	private String projectName;
	private String proAdress;
	/**
	 * Copies the trimmed text of the seven text fields into the members that onClick and
	 * initCommit read.
	 */
	private void initInfo()  {
		phone= et_phone.getText().toString().trim();
		name= et_name.getText().toString().trim();
		demand= et_project_demand.getText().toString().trim();
		grade= et_project_grade.getText().toString().trim();
		time= et_project_time.getText().toString().trim();
		projectName= et_projectname.getText().toString().trim();
		proAdress= et_project_address.getText().toString().trim();
	}
	/**
	 * ================================================附件图片处理===================================================
	 */
	private void  initPopWindow(){
		// Builds a full-width popup with camera, album and cancel actions; it takes focus and
		// accepts outside touches. Tapping its background or any of its buttons dismisses it.
		pop = new PopupWindow(mAct);
		View view = getLayoutInflater().inflate(R.layout.item_photo_popupwindows, null);
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(view);

		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		Button bt_photo = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button bt_album = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		Button bt_cancle = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		bt_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Capturing needs mounted external storage. A MediaStore image entry titled with a
				// yyyy_MM_dd_HH_mm_ss timestamp is inserted, its Uri goes to the camera as
				// EXTRA_OUTPUT, and photoUri keeps it for onActivityResult. Without storage, only
				// a toast is shown.
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					SimpleDateFormat timeStampFormat = new SimpleDateFormat(
							"yyyy_MM_dd_HH_mm_ss");
					String filename = timeStampFormat.format(new Date());
					ContentValues values = new ContentValues();
					values.put(MediaStore.Images.Media.TITLE, filename);
					photoUri = getContentResolver().insert(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
					startActivityForResult(intent, TAKE_PICTURE);
				}else{
					Toast.makeText(NewProjectAct.this, "内存卡不存在", Toast.LENGTH_LONG).show();
				}
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		bt_album.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The album screen is started without a request code, so it sends no result
				// through onActivityResult.
				Intent intent = new Intent(mAct, AlbumActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		bt_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored, so a cancelled picker leaves selectedPhotos
		// unchanged.
		if (resultCode == RESULT_OK) {
			                           List<String> photos = null;
            switch (requestCode) {

                case REQUEST_CODE:
                    if (data != null) {
                        photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    }

                    // The picker result replaces the list instead of adding to it; with no data or
                    // no list the list ends up empty. The adapter is refreshed in every case.
                    selectedPhotos.clear();

                    if (photos != null) {
                        selectedPhotos.addAll(photos);
                    }

                    photoAdapter.notifyDataSetChanged();
                    break;
				case TAKE_PICTURE:
					// The captured photo is added to the shared list only while that list holds
					// fewer than PublicWay.num items, with its path resolved from photoUri by
					// FileUtils.getPath. Control then falls into default, which does nothing.
					if (Bimp.tempSelectBitmap.size() < PublicWay.num && resultCode == RESULT_OK) {
						Lg.i("tag", "++++++++++++++");
						Lg.i("tagtt", "++++++++++++++" + photoUri);
						ImageItem takePhoto = new ImageItem();
						takePhoto.setImagePath(FileUtils.getPath(mAct,photoUri));
						Lg.i("tagtt", "++++++++++++++" + FileUtils.getPath(mAct,photoUri));
						Bimp.tempSelectBitmap.add(takePhoto);
					}
     	    default:
                    break;
            }
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AbLogUtil.i("scope--",isChecked+"");
		// Maps each checkbox id to its flag: the three scope boxes to isScopeChecked 0 to 2 and
		// the five type boxes to isTypeChecked 0 to 4. Other ids are ignored.
		switch (buttonView.getId()){
			case R.id.rb_engineering_construction:
				isScopeChecked[0]=isChecked?true:false;
				break;
			case R.id.rb_technical_support:
				isScopeChecked[1]=isChecked?true:false;
				break;
			case R.id.rb_financial_support:
				isScopeChecked[2]=isChecked?true:false;
				break;
			case R.id.cb_display_screen:
				isTypeChecked[0]=isChecked?true:false;
				break;
			case R.id.cb_lighting:
				isTypeChecked[1]=isChecked?true:false;
				break;
			case R.id.cb_brighten:
				isTypeChecked[2]=isChecked?true:false;
				break;
			case R.id.cb_solar_power_station:
				isTypeChecked[3]=isChecked?true:false;
				break;
			case R.id.cb_other:
				isTypeChecked[4]=isChecked?true:false;
				break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
