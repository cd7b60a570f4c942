/*
 * Adapts a ModuleResult to the display interfaces of the week, vote, activity, PK and idea card
 * holders, so one object can feed any of them. Most methods forward to inherited getters, and a
 * few build display text from string resources through ResourceUtil. The activity and PK methods
 * read getActivity() and getPkInfo() without null checks, so those objects must exist when the
 * matching holder asks.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import android.text.TextUtils;

import com.huawei.it.xinsheng.app.bbs.R;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.ModuleResult;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardActivityDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardPKDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardVoteDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.CardWeekDescHolder;
import com.huawei.it.xinsheng.lib.publics.bbs.holder.IdeaDescHolder;

import z.td.component.utils.ResourceUtil;

public class ModuleResultWapper extends ModuleResult implements
        CardWeekDescHolder.ICardWeekDescHolderAble,
        CardVoteDescHolder.ICardVoteDescHolderAble,
        CardActivityDescHolder.ICardActivityDescHolderAble,
        CardPKDescHolder.ICardPKDescHolderAble,
        IdeaDescHolder.IdeaDescHolderAble {

    @Override
    public String getWeekEnrollNum() {
        return getNum_entry();
    }

    @Override
    public String getWeekEnrollTotalNum() {
        return getFull_entry();
    }

    @Override
    public String getWeekEnrollEndTime() {
        return getE_time();
    }

    @Override
    public String zgetActivityCardTime() {
        return ResourceUtil.getString(R.string.zbbs_active_e_time,
                getActivity().getEndTime());
    }

    @Override
    public String zgetActivityCardDesc() {
        String str = ResourceUtil.getString(R.string.zbbs_activitycard_numenytry_str,
                getActivity().getNumEntry());
        // Adds "/limit" only when a full-entry value exists. For example, 5 entries with a limit
        // of 20 give the formatted entry text followed by "/20", while an empty limit leaves only
        // the entry text.
        if (!TextUtils.isEmpty(getActivity().getFullEntry())) {
            str = str + "/" + getActivity().getFullEntry();
        }
        return str;
    }

    @Override
    public String zgetVoteCardCount() {
        return getVoteCount();
    }

    @Override
    public String getYesOpinion() {
        // Returns an empty string when there is no opinions object; otherwise opinion1 serves as
        // the yes text, and opinion2 below as the no text.
        return getPkInfo().getPkOpinions() == null ? "" : getPkInfo().getPkOpinions().opinion1;
    }

    @Override
    public String getNoOpinion() {
        return getPkInfo().getPkOpinions() == null ? "" : getPkInfo().getPkOpinions().opinion2;
    }

    @Override
    public String getYesCount() {
        return getPkInfo().getPkYesCount();
    }

    @Override
    public String getNoCount() {
        return getPkInfo().getPkNoCount();
    }

    @Override
    public float getYesPercent() {
        return getPkInfo().getPkYesPercent();
    }

    @Override
    public float getNoPercent() {
        return getPkInfo().getPkNoPercent();
    }

	@Override
	public String numberOfParticipants() {
		// An empty or null idea count is shown as 0 participants instead of being passed to the
		// format as blank.
		return ResourceUtil.getString(R.string.zbbs_idea_card_num_of_participants_info, TextUtils.isEmpty(getIdeaCount()) ? "0" : getIdeaCount());
	}

	@Override
	public String deadline() {
		return ResourceUtil.getString(R.string.zbbs_idea_card_deadline_info, getExpire_date());
	}

	@Override
	public String getCardExpire_status() {
		return getExpire_status();
	}
}
