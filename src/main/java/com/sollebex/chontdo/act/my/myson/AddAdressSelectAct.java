/*
 * Lets the user pick an address in two taps from a list handed in by the caller, then returns the
 * choice. init turns the "data" extra into province names and two name-keyed maps, and shows the
 * names. onItemClick advances selectType from 1 to 2 and swaps the list to the chosen province's
 * sub-entries. At the last level, or when a province has no sub-entries, it returns result 400
 * with the concatenated text and the filled SelectCity. initMyHttpStreets fetches a further level
 * from the server under a parent id and either lists it or returns the same result.
 */
package com.sollebex.chontdo.act.my.myson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.adapter.CityAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.city.SelectCity;
import com.sollebex.chontdo.entity.gsoninfo.DataList;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAdressSelectAct extends BaseAct implements View.OnClickListener, AdapterView.OnItemClickListener{

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.title_liv)
    ImageView title_liv;
    @InjectView(R.id.title_rtext)
    TextView title_rtext;
    @InjectView(R.id.tv_select)
    TextView tv_select;
    @InjectView(R.id.lv_address)
    ListView lv_address;
    /**
     * Province names in the order of the incoming list; this is the first list the adapter shows.
     */
    private List<String> mProvinceDatas;

    /**
     * All four maps are keyed by display name, so two entries with the same name keep only the
     * later code or list.
     */
    private Map<String, String> mProvinceMap = new HashMap<>();
    private Map<String, List<DataList>> mCitisDatasMap = new HashMap<>();
    private Map<String,String> mAreaDatasMap = new HashMap<>();
    private Map<String,String> mStreetDatasMap = new HashMap<>();

    private String mCurrentProviceName;
    private String mCurrentCityName;
    private String mCurrentAreaName = "";
    private String mCurrentStreetName = "";
    //地址拼接
    private StringBuffer address;
    private CityAdp cityAdp;
    private SelectCity selectCity;
    /**
     * Which level the next row tap selects: init sets 1 (province) and the first tap moves it to 2
     * (region); any other value makes taps do nothing.
     */
    private int selectType = -1;
    private List<JDataEntity> jData;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_myson_addadress_select);
        AbLogUtil.i(className, mAct.toString());
        ButterKnife.inject(this);
        address = new StringBuffer();
        init();

    }

    private void init(){
        selectCity = new SelectCity();
        title.setText("选择地址");
        title_liv.setVisibility(View.VISIBLE);
        title_liv.setOnClickListener(this);
        selectType = 1;
        // AddNewAdressAct puts the top-level list it fetched under this key; the list is null when
        // that fetch has not yet answered.
        jData = (List<JDataEntity>) getIntent().getSerializableExtra("data");
        if (jData != null && jData.size() > 0) {
            Lg.i(className, "" + jData.size());
            mProvinceDatas = new ArrayList<String>();
            for (int i = 0; i < jData.size(); i++) {
                JDataEntity jDataEntity = jData.get(i);
                String nam = jDataEntity.getNam();
                List<DataList> dataList = jDataEntity.getDataList();
                mProvinceDatas.add(nam);
                mProvinceMap.put(nam, jDataEntity.getCode());
                mCitisDatasMap.put(nam, dataList);
            }
            cityAdp = new CityAdp(mAct, mProvinceDatas);
            lv_address.setAdapter(cityAdp);
            lv_address.setOnItemClickListener(this);
        } else {
            // Closing without setResult hands the caller the default cancelled result, so
            // AddNewAdressAct's check for 400 leaves its address unchanged.
            finish();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_liv:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
        switch (selectType) {
            case 1:
                mCurrentProviceName = parent.getItemAtPosition(position).toString();
                Lg.i("++++1+++++++++++++++省市" + mCurrentProviceName);
                // Names are appended with no separator, so picking province "A" and then region
                // "B" shows and returns "AB".
                address.append(mCurrentProviceName);
                tv_select.setText(address);
                tv_select.setVisibility(View.VISIBLE);
                selectCity.setCity(mCurrentProviceName);
                selectCity.setCityCode(mProvinceMap.get(mCurrentProviceName));

                Lg.i("++++11+++++++++++++++" + "省市", selectCity.getCity() + selectCity.getCityCode());
                List<DataList> dataLists = mCitisDatasMap.get(mCurrentProviceName);
                if (dataLists != null && dataLists.size() > 0) {
                    List<String> cities = new ArrayList<>();
                    for(int i=0;i<dataLists.size();i++){
                        DataList dataList = dataLists.get(i);
                        cities.add(dataList.getNam());
                        // Fills the region name-to-code map that case 2 reads when one of these
                        // rows is tapped.
                        mAreaDatasMap.put(dataList.getNam(),dataList.getCode());
                    }
                    cityAdp.replaceAll(cities);
                } else {
                    // A province with no sub-entries ends the selection here, and SelectCity
                    // carries only city and cityCode.
                    cityAdp.replaceAll(null);
                    Intent intent = new Intent();
                    intent.putExtra("address", tv_select.getText().toString().trim());
                    intent.putExtra("code", selectCity);
                    Lg.i("ttee", "****"+"结束地点******+++++++++++++" + "省市" + selectCity.toString());
                    setResult(400, intent);
                    finish();
                }
                // This runs in both branches, so after the else branch the counter also reaches 2,
                // though the activity is already finishing.
                selectType++;
                break;
            case 2:
                // Scrolls the list back to its first row.
                lv_address.setSelection(0);
                mCurrentCityName = parent.getItemAtPosition(position).toString();
                Lg.i("++++++2+++++++++++++"+"区县" + mCurrentCityName);
                address.append(mCurrentCityName);
                tv_select.setText(address);
                tv_select.setVisibility(View.VISIBLE);
                // Looked up by the tapped name in the map built in case 1; the region code is null
                // if that name was not among those entries.
                String regionCode = mAreaDatasMap.get(mCurrentCityName);
                selectCity.setRegion(mCurrentCityName);
                selectCity.setRegionCode(regionCode);
                Lg.i("++++22+++++++++++++++"+"区县", selectCity.getRegion() + selectCity.getRegionCode());
                // Region is the last level handled by taps, so this branch always returns result
                // 400 with the full text and closes.
                Intent intent = new Intent();
                intent.putExtra("address", tv_select.getText().toString().trim());
                intent.putExtra("code", selectCity);
                Lg.i("ttee", "****"+"结束地点******+++++++++++++" + "街" + selectCity.toString());
                setResult(400, intent);
                finish();

                break;
            default:
                break;
        }

    }

    /**
     * Posts parent_id to the city-list endpoint and replaces the list with the returned names,
     * recording each name's id in mStreetDatasMap; an empty answer ends the selection with result
     * 400 instead.
     */
    private void initMyHttpStreets(String id) {
        String url = "https://203.0.113.10:8080/Led/mobile/business/list/city";
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("parent_id", id);
            // Submit.postSubmit1 builds the request body from user and these parameters.
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "_ARS_content++", content + "");

            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    List<JDataEntity> jData = jEntity.getJData();
                    String infoCode = jEntity.getJInfo().getInfoCode();
                    // Only the info code "888" leads to any change; other codes leave the list and
                    // the dialog as they are.
                    if (infoCode.equals("888")) {
                        dialogUtil.dismissDialog();
                        if (jData != null && jData.size() > 0) {
                            List<String> area = new ArrayList<>();
                            for (int i = 0; i < jData.size(); i++) {
                                JDataEntity jDataEntity = jData.get(i);
                                String nam = jDataEntity.getNam();
                                area.add(nam);
                                mStreetDatasMap.put(nam, jDataEntity.getId());
                                // This runs on every pass with the list built so far, so after the
                                // loop the adapter holds every returned name in order.
                                cityAdp.replaceAll(area);
                            }
                        } else {
                            cityAdp.replaceAll(null);
                            Intent intent = new Intent();
                            intent.putExtra("address", tv_select.getText().toString().trim());
                            intent.putExtra("code", selectCity);
                            Lg.i("ttee", "****"+"结束地点******+++++++++++++" + "市县" + selectCity.toString());
                            setResult(400, intent);
                            finish();
                        }
                    }
                }

                @Override
                public void failed(String result) {

                }
            }, true);
        } catch (JSONException e) {
            // A JSONException while building the parameters means the request is never sent; the
            // exception is only printed.
            e.printStackTrace();
        }
    }
}
