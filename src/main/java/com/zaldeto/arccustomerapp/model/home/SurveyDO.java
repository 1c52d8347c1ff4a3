/*
 * Models a survey as a three-level tree read from JSON by Gson: the survey holds its questions,
 * and each question holds its answer choices. Survey and Choice are inner classes, not static
 * ones, so building one by hand needs an enclosing instance, as in question.new Choice() on an
 * existing Survey. Each list starts null and stays null when its key is missing.
 */
package com.zaldeto.arccustomerapp.model.home;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SurveyDO {
    @SerializedName("SurveyId")
    public String surveyId;
    @SerializedName("SurveyTitle")
    public String surveyTitle;
    /**
     * Null rather than empty when the Survey key is absent, so callers check before looping over
     * questions.
     */
    @SerializedName("Survey")
    public List<Survey> survey = null;


    public List<Survey> getSurvey() {
        return survey;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public String getSurveyTitle() {
        return surveyTitle;
    }

    public void setSurvey(List<Survey> survey) {
        this.survey = survey;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public void setSurveyTitle(String surveyTitle) {
        this.surveyTitle = surveyTitle;
    }

    public class Survey {
        @SerializedName("QuestionId")
        public String questionId;
        @SerializedName("QuestionText")
        public String questionText;
        /**
         * A question with no Choices key keeps a null list, which callers must tell apart from an
         * empty list of choices.
         */
        @SerializedName("Choices")
        public List<Choice> choices = null;

        public List<Choice> getChoices() {
            return choices;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionText() {
            return questionText;
        }

        public void setChoices(List<Choice> choices) {
            this.choices = choices;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setQuestionText(String questionText) {
            this.questionText = questionText;
        }


        /**
         * Identifies one answer by id and display text. Both stay null when the payload omits
         * them.
         */
        public class Choice {
            @SerializedName("ChoiceId")
            public String choiceId;
            @SerializedName("ChoiceText")
            public String choiceText;

            public String getChoiceId() {
                return choiceId;
            }

            public String getChoiceText() {
                return choiceText;
            }

            public void setChoiceId(String choiceId) {
                this.choiceId = choiceId;
            }

            public void setChoiceText(String choiceText) {
                this.choiceText = choiceText;
            }
        }
    }


}
