/*
 * Converts a remote event view response into the local EventView object graph. transform turns the
 * numeric event id into a string once and hands it to private helpers. Each helper builds the
 * child object or RealmList for one nested section (time zone, tags, speakers, partner groups,
 * surveys, ratings, address), tagged with that id. The helpers loop over nested lists without null
 * checks, so every list in the response must be non-null, and an empty list gives an empty
 * RealmList.
 */
package me.fenveto.core_selsatra.data.local.mappers.events;

import android.text.TextUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import me.fenveto.core_selsatra.data.local.mappers.Mapper;
import me.fenveto.core_selsatra.data.local.models.common.ModelViewSurvey;
import me.fenveto.core_selsatra.data.local.models.common.RatingCommon;
import me.fenveto.core_selsatra.data.local.models.common.ViewSurveyAnswer;
import me.fenveto.core_selsatra.data.local.models.common.ViewSurveyUser;
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventView;
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewAction;
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewAddress;
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewCategory;
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewPartnersGroup;
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewPartnersGroupPartner;
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewSpeakers;
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewTags;
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventViewTimeZone;
import me.fenveto.core_selsatra.data.remote.models.common.RatingResponse;
import me.fenveto.core_selsatra.data.remote.models.events.EventViewResponse;
import me.fenveto.core_selsatra.kotlin._utils.HelperUtils;

public class EventResponseToEventView implements Mapper<EventViewResponse, EventView> {

    @Override
    public EventView transform(EventViewResponse eventViewResponse) throws RuntimeException {
        String eventId = Integer.toString(eventViewResponse.getEventId());
        // Schedule, follow, agenda availability and pin-to-top are true only when the value is
        // exactly 1, so 0 or 2 both give false. The category and the address are read without null
        // checks. The same response address feeds both the structured address and the joined
        // string. Actions get no event id from here, because each action carries its own.
        EventView eventView = new EventView(eventId, getTimeZone(eventId, eventViewResponse.getEventTimeZone()),
                getPartnerGroups(eventId, eventViewResponse.getPartnerGroups()),
                getTags(eventId, eventViewResponse.getTags()),
                getSurveys(eventId, eventViewResponse.getSurveys()),
                getRatings(eventId, eventViewResponse.getRatings()),
                eventViewResponse.getSchedule() == 1, eventViewResponse.getFollow() == 1,
                new EventViewCategory(eventViewResponse.getCategory().getCategorySort(),
                        eventViewResponse.getCategory().getCategoryStatus(), eventViewResponse.getCategory().getCategoryIcon(), eventViewResponse.getCategory().getCategoryName(),
                        eventViewResponse.getCategory().getCategoryId(), eventId), eventViewResponse.getEventRegisterLink(),
                eventViewResponse.getIsAgendaAvailable() == 1, eventViewResponse.getEventMap(), eventViewResponse.getEventStatus(),
                eventViewResponse.getCategoryId(), eventViewResponse.getEventHelpLink(), getEventViewAddress(String.valueOf(eventViewResponse.getEventId()), eventViewResponse.getAddress()),
                getFullAddress(eventViewResponse.getAddress()), eventViewResponse.getEventImage(), eventViewResponse.getEventEnd(),
                eventViewResponse.getEventStart(), eventViewResponse.getEventDescription(), eventViewResponse.getEventTitle(),
                eventViewResponse.getEventChapterId(), eventViewResponse.getPinToTop() == 1, eventViewResponse.getEventSponsorText(),
                getActions(eventViewResponse.getActions()), eventViewResponse.getEventTimezoneCheck(), getSpeakers(eventId, eventViewResponse.getSpeakers()),
                eventViewResponse.showLocalTime());
        return eventView;
    }

    /**
     * A null zone becomes a placeholder with sort 0, an empty UTC string, the device default zone
     * id (or "" if that is null), the default display name and zone id 0. Otherwise every field is
     * copied from the response.
     */
    private EventViewTimeZone getTimeZone(String eventId, EventViewResponse.EventTimeZone eventTimeZone) {
        EventViewTimeZone timeZone;
        if(eventTimeZone == null) {
            timeZone = new EventViewTimeZone(0, "", TimeZone.getDefault().getID() == null ? "" : TimeZone.getDefault().getID(), TimeZone.getDefault().getDisplayName(), 0, eventId);
        } else {
            timeZone = new EventViewTimeZone(eventTimeZone.getTimezoneSort(), eventTimeZone.getTimezoneUtc(), eventTimeZone.getTimezoneCode(), eventTimeZone.getTimezoneName(), eventTimeZone.getTimezoneId(), eventId);
        }
        return timeZone;
    }

    /**
     * One tag object per response tag, in order, each tagged with the event id and carrying its
     * colors and status.
     */
    private RealmList<EventViewTags> getTags(String eventId, List<EventViewResponse.Tags> tagsList) {
        RealmList<EventViewTags> tags = new RealmList<>();
        for(EventViewResponse.Tags tag : tagsList) {
            tags.add(new EventViewTags(tag.getTag(), tag.getTagId(), eventId, tag.getTagBgColor(), tag.getTagTxtColor(), tag.getTagStatus()));
        }
        return tags;
    }

    /**
     * One speaker object per response speaker, in order, each tagged with the event id.
     */
    private RealmList<EventViewSpeakers> getSpeakers(String eventId, List<EventViewResponse.Speakers> speakerList) {
        RealmList<EventViewSpeakers> speakers = new RealmList<>();
        for(EventViewResponse.Speakers speaker : speakerList) {
            speakers.add(new EventViewSpeakers(speaker.getSpeakerTitle(), speaker.getSpeakerName(), eventId, speaker.getSpeakerLogo(), speaker.getSpeakerId()));
        }
        return speakers;
    }

    /**
     * Each group's partners are built first through getPartnerGroupsPartner and passed into the
     * group; the group id is turned into a string.
     */
    private RealmList<EventViewPartnersGroup> getPartnerGroups(String eventId, List<EventViewResponse.PartnerGroups> partnerGroupList) {
        RealmList<EventViewPartnersGroup> partnerGroups = new RealmList<>();
        for(EventViewResponse.PartnerGroups groups : partnerGroupList) {
            partnerGroups.add(new EventViewPartnersGroup(getPartnerGroupsPartner(eventId, groups.getPartners()), groups.getPartnerPerGroup(), groups.getGroupStatus(),
                    groups.getGroupName(), String.valueOf(groups.getGroupId()), eventId));
        }
        return partnerGroups;
    }

    /**
     * Only the partner's brief description goes through clearHtml; logo and name are copied as-is,
     * and the partner id is turned into a string.
     */
    private RealmList<EventViewPartnersGroupPartner> getPartnerGroupsPartner(String eventId, List<EventViewResponse.Partners> partnersList) {
        RealmList<EventViewPartnersGroupPartner> partnerPartnersGroup = new RealmList<>();
        for(EventViewResponse.Partners partners : partnersList) {
            partnerPartnersGroup.add(new EventViewPartnersGroupPartner(HelperUtils.INSTANCE.clearHtml(partners.getPartnerBriefDescription()), partners.getPartnerLogo(),
                    partners.getPartnerName(), String.valueOf(partners.getPartnerId()), eventId));
        }
        return partnerPartnersGroup;
    }

    /**
     * Copies every address field unchanged, empty strings included, unlike getFullAddress, which
     * drops them.
     */
    private EventViewAddress getEventViewAddress(String eventId, EventViewResponse.Address address) {
        return new EventViewAddress(address.getAddressId(), address.getAddressCountry(), address.getAddressState(), address.getAddressCity(),
                address.getAddressLine1(), address.getAddressLine2(), address.getAddressZip(), eventId);
    }

    private String getFullAddress(EventViewResponse.Address eventAddress) {
        List<String> joinArray = new ArrayList<>();

        if(!eventAddress.getAddressLine2().isEmpty()) {
            joinArray.add(eventAddress.getAddressLine2());
        }

        if(!eventAddress.getAddressCity().isEmpty()) {
            joinArray.add(eventAddress.getAddressCity());
        }

        if(!eventAddress.getAddressState().isEmpty()) {
            joinArray.add(eventAddress.getAddressState());
        }

        if(!eventAddress.getAddressZip().isEmpty()) {
            joinArray.add(eventAddress.getAddressZip());
        }

        if(!eventAddress.getAddressCountry().isEmpty()) {
            joinArray.add(eventAddress.getAddressCountry());
        }

        // If every part is empty the list is empty, and the result is "".
        return TextUtils.join(", ", joinArray);
    }

    /**
     * For each survey, the user becomes a ViewSurveyUser whose full name HelperUtils.getFullName
     * builds from prefix, first and last name. Its answers come from getSurveyAnswers, and the
     * survey id is turned into a string.
     */
    private RealmList<ModelViewSurvey> getSurveys(String eventId, List<EventViewResponse.Survey> surveyList) {
        RealmList<ModelViewSurvey> surveys = new RealmList<>();
        for(EventViewResponse.Survey selectedSurvey : surveyList) {
            ModelViewSurvey modelViewSurvey = new ModelViewSurvey(String.valueOf(selectedSurvey.getPollId()),
                    selectedSurvey.getUserId(), selectedSurvey.getPollDate(), selectedSurvey.getPollStatus(),
                    selectedSurvey.getPollText(), selectedSurvey.getPinToTop(), selectedSurvey.getSponsoredBy(),
                    selectedSurvey.getPollPush(), selectedSurvey.getShowInFeed(), selectedSurvey.getAllowCustomAnswer(),
                    selectedSurvey.getNumOfAnswers(), new ViewSurveyUser(selectedSurvey.getUser().getUserId(),
                    selectedSurvey.getUser().getUserFname(), selectedSurvey.getUser().getUserLname(), selectedSurvey.getUser().getUserLogo(),
                    selectedSurvey.getUser().getUserCompany(), selectedSurvey.getUser().getUserOccupation(), selectedSurvey.getUser().getUserCity(),
                    selectedSurvey.getUser().getUserState(), selectedSurvey.getUser().getUserCountry(), eventId, 1,
                    HelperUtils.INSTANCE.getFullName(new String[]{selectedSurvey.getUser().getUserPrefix(), selectedSurvey.getUser().getUserFname(), selectedSurvey.getUser().getUserLname()})),
                    getSurveyAnswers(eventId, selectedSurvey.getPollsAnswers()), selectedSurvey.getFeedType(), selectedSurvey.getVote(), eventId,
                    selectedSurvey.getRequireAnswerOption(), 1, selectedSurvey.getDisplayPoll());
            surveys.add(modelViewSurvey);
        }
        return surveys;
    }

    /**
     * parentId is the event id, which links each answer to the event, while the poll id comes from
     * the answer itself.
     */
    private RealmList<ViewSurveyAnswer> getSurveyAnswers(String parentId, List<EventViewResponse.Survey.PollsAnswer> pollAnswerList) {
        RealmList<ViewSurveyAnswer> managedAnswers = new RealmList<>();
        for(EventViewResponse.Survey.PollsAnswer answers : pollAnswerList) {
            managedAnswers.add(new ViewSurveyAnswer(String.valueOf(answers.getPollAnswerId()), answers.getPollId(),
                    answers.getPollAnswer(), answers.getPollAnswerCount(), answers.getIsCustom(), answers.getSelected(), parentId, 1));
        }
        return managedAnswers;
    }

    /**
     * The last argument is ratings.size() before the add, which makes it the zero-based position:
     * the first rating gets 0, the second 1, and so on.
     */
    private RealmList<RatingCommon> getRatings(String parentId, List<RatingResponse> ratingList) {
        RealmList<RatingCommon> ratings = new RealmList<>();
        for(RatingResponse rating : ratingList) {
            ratings.add(new RatingCommon(rating.getRatingId(), rating.getRatingName(), rating.getRatingStatus(),
                    rating.getRatingCount(), rating.getRatingTotal(), rating.getRatingFlag(), rating.getDisplayRating(),
                    rating.getVote(), parentId, 1, ratings.size()));
        }
        return ratings;
    }

    /**
     * Action and event ids are turned into strings. The last argument is actions.size() before the
     * add, so each action records its zero-based position in response order.
     */
    private RealmList<EventViewAction> getActions(List<EventViewResponse.Action> actionList) {
        RealmList<EventViewAction> actions = new RealmList<>();
        for(EventViewResponse.Action action : actionList) {
            actions.add(new EventViewAction(String.valueOf(action.getActionId()),
                    String.valueOf(action.getEventId()), action.getActionType(),
                    action.getActionName(), action.getButtonTitle(),
                    action.getButtonColor(), action.getTextColor(),
                    action.getActionValue(), action.getSortPosition(),
                    action.getActionStatus(), actions.size()));
        }
        return actions;
    }

}
